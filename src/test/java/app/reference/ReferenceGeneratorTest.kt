package app.reference

import org.junit.Assert.assertEquals
import org.junit.Test

class ReferenceGeneratorTest {
    @Test
    fun seedIsDayHourMinutePaddedWithZeros() {
        val generator = ReferenceGenerator.getInstance()
        assertEquals(71405000, generator.generate(7, 14, 5))
        assertEquals(170903000, generator.generate(17, 9, 3))
    }

    @Test
    fun referencesFollowEachOther() {
        val generator = ReferenceGenerator.getInstance()
        val first = generator.nextReference().toInt()
        assertEquals((first + 1).toString(), generator.nextReference())
    }
}
