package util.text

import android.text.SpannableStringBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import util.text.TextFormatter.isNumeric

@RunWith(RobolectricTestRunner::class)
class TextFormatterTest {
    @Test
    fun track3DataIsGroupedByFour() {
        assertEquals("abcd efgh ij", TextFormatter.groupTrack3Data("abcdefghij"))
        assertEquals("", TextFormatter.groupTrack3Data(null))
    }

    @Test
    fun typedDigitsAreKeptInGroupsOfFour() {
        val typed = SpannableStringBuilder("12345")
        TextFormatter.insertGroupSeparator(typed, ' ')
        assertEquals("1234 5", typed.toString())
        val separatorAtBoundary = SpannableStringBuilder("1234 ")
        TextFormatter.insertGroupSeparator(separatorAtBoundary, ' ')
        assertEquals("1234", separatorAtBoundary.toString())
    }

    @Test
    fun initialsAndNumericChecks() {
        assertEquals("JS", TextFormatter.getInitials("john.smith"))
        assertTrue("0123".isNumeric())
        assertFalse("12a".isNumeric())
        assertFalse((null as String?).isNumeric())
    }
}
