/*
 * Initializer whose methods all do nothing; it is open so subclasses can override only the steps
 * they need.
 */
package retry

import android.content.Context

open class NoOpInitializer : Initializer {
    override fun start() {}

    override fun stop() {}

    override fun initialize(context: Context) {}

}
