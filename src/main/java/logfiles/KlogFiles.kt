package logfiles

import com.galvalia.kazangfilelogger.worker.model.DeviceMetaData
import java.io.File
import java.io.IOException

/**
 * Names and creates the file logger's event files: one file a device a day, named from the
 * device id and the metadata date.
 */
object KlogFiles {

    private val UNSAFE = Regex("[^A-Za-z0-9._-]")

    private fun safe(part: String?, fallback: String): String =
        part?.takeIf { it.isNotBlank() }?.replace(UNSAFE, "_") ?: fallback

    /** For example "DEV123_2024-05-01.csv". */
    fun getFileName(metaData: DeviceMetaData): String =
        "${safe(metaData.deviceId, "UNKNOWN_DEVICE")}_${safe(metaData.date, "UNDATED")}.csv"

    /** The folder on the upload server that this device's files go to. */
    fun getUploadPath(metaData: DeviceMetaData): String =
        "klog/${safe(metaData.deviceId, "UNKNOWN_DEVICE")}"

    /**
     * Creates the file and its folder when missing. With [keepExisting] false an existing file is
     * emptied, so a new file starts without old events.
     */
    @Throws(IOException::class)
    fun createFile(file: File, keepExisting: Boolean = true) {
        file.parentFile?.mkdirs()
        if (!keepExisting && file.exists()) {
            file.writeText("")
        } else {
            file.createNewFile()
        }
    }
}
