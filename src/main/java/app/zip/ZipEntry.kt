/*
 * Holds metadata for one zip archive entry; -1 and null defaults mark values that are not known.
 */
package app.zip

import okio.Path

class ZipEntry(
    val canonicalPath: Path,
    val isDirectory: Boolean = false,
    private val comment: String = "",
    private val crc: Long = -1L,
    val compressedSize: Long = -1L,
    val size: Long = -1L,
    val compressionMethod: Int = -1,
    val lastModifiedAtMillis: Long? = null,
    val offset: Long = -1L
) {
    /**
     * Starts empty and is filled from outside with the paths under a directory entry.
     */
    val children = mutableListOf<Path>()
}
