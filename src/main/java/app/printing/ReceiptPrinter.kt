package app.printing

import android.content.Context
import io.reactivex.Flowable
import net.galvalia.printer.document.Document

/**
 * connect and disconnect return nothing. Readiness is learned only through observeConnected.
 */
interface ReceiptPrinter {

    /**
     * Observe the printer connection
     */
    fun observeConnected(): Flowable<Boolean>

    /**
     * Connect to the printer
     */
    fun connect(context: Context)

    /**
     * Disconnect from the printer
     */
    fun disconnect(context: Context)

    /**
     * Print documents
     */
    fun printDocuments(vararg documents: Document)

    /**
     * Get a status message
     */
    fun getStatusMessage(): Flowable<String>
}
