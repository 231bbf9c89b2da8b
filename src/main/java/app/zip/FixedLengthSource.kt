/*
 * Wraps an okio Source and checks that it yields exactly expectedSize bytes, throwing IOException
 * if the stream ends early or overruns. With truncate set, each read is capped at the bytes still
 * expected, and -1 is returned once they are used up. Without truncate, an overrun is read,
 * trimmed from the sink, and then reported.
 */
package app.zip

import okio.Buffer
import okio.ForwardingSource
import okio.Source
import java.io.IOException

/**
 * A source that reads no more than a fixed number of bytes.
 */
internal class FixedLengthSource(delegate: Source, private val expectedSize: Long, private val truncate: Boolean):
    ForwardingSource(delegate) {

    private var bytesRead = 0L

    override fun read(sink: Buffer, byteCount: Long): Long {
        var localByteCount = byteCount
        if (bytesRead > expectedSize) {
            localByteCount = 0
        } else if (truncate) {
            val bytesLeft = expectedSize - bytesRead
            if (bytesLeft == 0L) return -1
            // With expectedSize 10 and bytesRead 8, a request for 8192 reads at most 2 bytes.
            localByteCount = Math.min(localByteCount, bytesLeft)
        }
        val read = super.read(sink, localByteCount)
        if (read != -1L) {
            bytesRead += read
        }

        if (bytesRead < expectedSize && read == -1L ||
            bytesRead > expectedSize) {
            if (read > 0 && bytesRead > expectedSize) {
                // If the sink holds 100 bytes and the overrun is 5, only the first 95 are kept.
                trimSink(sink, sink.size() - (bytesRead - expectedSize))
            }
            throw IOException("expected ${expectedSize} bytes but got ${bytesRead}")
        }
        return read
    }

    private fun trimSink(sink: Buffer, sinkSize: Long) {
        // Moves all bytes out of the sink, copies the first sinkSize back, and clears the rest.
        val tempStorage = Buffer().apply {
            writeAll(sink)
        }
        sink.write(tempStorage, sinkSize)
        tempStorage.clear()
    }
}
