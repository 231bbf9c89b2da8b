package input.filter

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * A custom [InputFilter] for limiting the number of digits entered before and after the decimal point.
 *
 * This filter uses a regular expression pattern to ensure that the number of digits before
 * and after the decimal point of the entered text adhere to specified limits.
 *
 * @param digitsBeforeZero The maximum number of digits allowed before the decimal point.
 * @param digitsAfterZero The maximum number of digits allowed after the decimal point.
 */
class DecimalDigitsFilter(
    digitsBeforeZero: Int,
    digitsAfterZero: Int
) : InputFilter {

    /**
     * Matched against the text as it would be after the change, so with 5 and 2 the pattern
     * allows up to five integer digits and two fractional digits, as in "12345.67". The empty
     * alternative after "||" lets an empty field match.
     */
    private val pattern: Pattern =
        Pattern.compile("[0-9]{0,$digitsBeforeZero}+((\\.[0-9]{0,$digitsAfterZero})?)||(\\.)?")


    /**
     * Called by the Android framework to filter input.
     *
     * This method checks if the text that would result from applying the input change to [dest]
     * matches the defined regular expression pattern for decimal digits. If it does not match, the
     * input is rejected by returning an empty string.
     *
     * @param source The new text being entered.
     * @param start The starting index of the new text.
     * @param end The ending index of the new text.
     * @param dest The existing text in the EditText.
     * @param dstart The starting index of the replacement range.
     * @param dend The ending index of the replacement range.
     * @return The filtered text (an empty string if the input is rejected, null otherwise).
     */
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {

        val result = dest.subSequence(0, dstart).toString() +
            source.subSequence(start, end) + dest.subSequence(dend, dest.length)
        val matcher: Matcher = pattern.matcher(result)
        // Returning null keeps the typed source unchanged, while "" drops all of it.
        return if (!matcher.matches()) "" else null
    }

}
