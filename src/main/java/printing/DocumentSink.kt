/*
 * Single-method contract for anything that accepts documents to print.
 */
package printing

import net.galvalia.printer.document.Document

interface DocumentSink {
    fun print(vararg documents: Document)
}
