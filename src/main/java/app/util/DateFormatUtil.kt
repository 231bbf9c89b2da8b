/*
 * Formats the current moment with a caller-given SimpleDateFormat pattern in the device's default
 * locale.
 */
package app.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateFormatUtil {

    @JvmStatic
    fun formatCurrentDate(pattern: String): String {
        val dateFormat = SimpleDateFormat(pattern, Locale.getDefault())
        return dateFormat.format(Date())
    }
}
