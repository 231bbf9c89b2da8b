package money

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AmountValueTest {
    @Test
    fun apiValueIsInMinorUnits() {
        assertEquals("1234", AmountValue("12.34").getApiValue())
        assertEquals("1234", AmountValue("12.345").getApiValue())
        assertEquals("", AmountValue("").getApiValue())
    }

    @Test
    fun onlyAmountsAboveZeroArePositive() {
        assertTrue(AmountValue("0.01").isPositive())
        assertFalse(AmountValue("0").isPositive())
        assertFalse(AmountValue("").isPositive())
    }
}
