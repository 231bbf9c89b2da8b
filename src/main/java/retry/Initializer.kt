/*
 * Lifecycle contract with start and stop steps plus a Context-based initialize step.
 */
package retry

import android.content.Context

interface Initializer {
    fun start()
    fun stop()
    fun initialize(context: Context)
}
