/*
 * Holds a binary metadata version. It is read from a stream as a count followed by that many ints
 * and checked against LATEST.
 */
package app.metadata

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion
import java.io.DataInputStream
import java.io.IOException
import java.io.InputStream

class MetadataVersion(vararg numbers: Int) : BinaryVersion(*numbers) {

    fun isCompatible(): Boolean = isCompatibleTo(LATEST)

    companion object {
        @JvmField
        val LATEST = MetadataVersion(1, 0, 7)

        @JvmField
        val INVALID = MetadataVersion()

        @Suppress("NAME_SHADOWING")
        @Throws(IOException::class)
        fun read(stream: InputStream): MetadataVersion {
            val stream = DataInputStream(stream)
            // Example: the ints 3, 1, 0, 7 give version 1.0.7. DataInputStream does not buffer, so
            // the stream is left just after the header.
            val numbers = (1..stream.readInt()).map { stream.readInt() }.toIntArray()
            return MetadataVersion(*numbers)
        }
    }
}
