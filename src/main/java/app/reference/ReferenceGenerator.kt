/*
 * Produces numeric reference strings from one shared counter seeded from the current day, hour and
 * minute. The instance is built and seeded on the first getInstance call. Each nextReference
 * increments the counter and returns it.
 */
package app.reference

import java.util.Calendar
import java.util.concurrent.atomic.AtomicInteger

class ReferenceGenerator
private constructor() {
    private var counter: AtomicInteger? = null

    private fun nextSequence(): Int {
        return counter!!.incrementAndGet()
    }

    private fun initCounter() {
        val instance = Calendar.getInstance()
        val dayOfMonth = instance.get(Calendar.DAY_OF_MONTH)
        val hourOfDay = instance.get(Calendar.HOUR_OF_DAY)
        val minute = instance.get(Calendar.MINUTE)
        counter = AtomicInteger(generate(dayOfMonth, hourOfDay, minute))
    }

    // Concatenates day, two-digit hour and two-digit minute, then right-pads with zeros
    fun generate(
        dayOfMonth: Int,
        hourOfDay: Int,
        minute: Int
    ): Int {
        val referenceBuilder = StringBuilder()
        referenceBuilder.append(dayOfMonth)
        if (hourOfDay < 10) {
            referenceBuilder.append(0)
        }
        referenceBuilder.append(hourOfDay)
        if (minute < 10) {
            referenceBuilder.append(0)
        }
        referenceBuilder.append(minute)
        // Example: day 5 at 09:03 gives 50903, which is padded to 50903000. Day 25 at 14:30 gives
        // 251430, which is padded to 251430000.
        val paddingLength = paddingLength(dayOfMonth)
        while (referenceBuilder.length < paddingLength) {
            referenceBuilder.append(0)
        }
        return referenceBuilder.toString().toInt()
    }

    // The counter is incremented before it is read, so the first reference is the seed plus one.
    fun nextReference(): String {
        return nextSequence().toString()
    }

    private fun paddingLength(dayOfMonth: Int): Int {
        return if (dayOfMonth <= 9) 8 else 9
    }

    companion object {
        private var instance: ReferenceGenerator? = null

        /**
         * Later calls reuse this instance, so the seed reflects the time of the first call.
         */
        fun getInstance(): ReferenceGenerator {
            if (instance == null) {
                instance = ReferenceGenerator()
                instance!!.initCounter()
            }
            return instance as ReferenceGenerator
        }
    }
}
