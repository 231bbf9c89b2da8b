package util.text

import android.text.Editable
import android.text.TextUtils
import java.util.Locale

object TextFormatter {
  /** Inserts a space after every group of four characters **/
  fun groupTrack3Data(track3Data: String?): String {
    val sb = StringBuilder(track3Data ?: "")
    // Steps by 5 because each insert adds one character. For example, "abcdefghij" becomes "abcd
    // efgh ij", and null gives "".
    var i = 4
    while (i < sb.length) {
      sb.insert(i, " ")
      i += 5
    }
    return sb.toString()
  }

  /** Keeps typed digits in groups of four separated by the given separator **/
  @JvmStatic
  fun insertGroupSeparator(s: Editable, separator: Char) {
    // A separator typed at a group boundary is removed. For example, "1234 " becomes "1234".
    if (s.isNotEmpty() && s.length % 5 == 0 && separator == s[s.length - 1]) {
      s.delete(s.length - 1, s.length)
    }

    // A fifth digit is moved into a new group: "12345" becomes "1234 5". This stops once more than
    // four groups exist.
    if (s.isNotEmpty() && s.length % 5 == 0 && Character.isDigit(s[s.length - 1])) {
      if (TextUtils.split(s.toString(), separator.toString()).size <= 4) {
        s.insert(s.length - 1, separator.toString())
      }
    }
  }

  /** Return the initials of the given username **/
  @JvmStatic
  fun getInitials(username: String): String {
    // For example, "john.smith" gives "JS".
    return splitIgnoringEmpty(username, "\\.").fold("") { acc, s -> acc + s[0] }.uppercase(Locale.getDefault())
  }

  /** Return true if the string value represents a numeric value **/
  @JvmStatic
  fun String?.isNumeric(): Boolean = if (null != this) this.matches(Regex("\\d+")) else false

  /** Splits the string around matches of the delimiter pattern, dropping trailing empty parts **/
  fun splitIgnoringEmpty(string: String, delimiter: String): List<String> {
    // Only trailing empty parts are dropped: "a..b.." gives [a, , b].
    return listOf(*string.split(Regex(delimiter)).dropLastWhile { it.isEmpty() }.toTypedArray())
  }
}
