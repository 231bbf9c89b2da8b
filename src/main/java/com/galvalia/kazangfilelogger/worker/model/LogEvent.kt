/*
 * Serializable log record holding a creation time, a category and optional string additions,
 * turned into one comma-separated line where device metadata fields come before the event's own
 * fields and additions are written as pipe-wrapped JSON.
 */
package com.galvalia.kazangfilelogger.worker.model

import androidx.annotation.Keep
import java.util.Calendar
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Keep
@Serializable
data class LogEvent(
    val logDate: String = Calendar.getInstance().time.toString(),
    val category: String,
    val additions: Map<String, String>? = null
) {

    /**
     * Leaves logDate at its default, so the time is read when the event is built.
     */
    constructor(category: String) : this(category = category, additions = null)

    // Additions as JSON between pipes, "||" when there are none.
    private fun mapAdditionsToJson(): String {
        return additions?.let { adds ->
            return Json.encodeToString(adds).let {
                "|$it|"
            }
        } ?: "||"
    }

    fun toEntryStringWithMetaData(dmd: DeviceMetaData): String {
        dmd.appVersion
        // Column order is device id, app version, metadata date, both SIMs, both IMEIs, IMSI,
        // latitude, longitude, then event date, category and additions, so an event without
        // additions ends in ",||".
        return "${dmd.deviceId},${dmd.appVersion},${dmd.date},${dmd.getSim1()},${dmd.getSim2()},${dmd.getIMEI1()},${dmd.getIMEI2()},${dmd.getIMSI()},${dmd.getGPSLatitude()},${dmd.getGPSLongitude()},${logDate},${category},${mapAdditionsToJson()}"
    }
}
