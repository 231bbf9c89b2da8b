package app.tracing

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/**
 * A boolean flag that reports its successful compare-and-set operations to an [EventTrace]
 */
class TracedFlag(initial: Boolean, private val trace: EventTrace) {

    // The field updater looks this field up by its name "a"
    @Volatile
    private var a = if (initial) 1 else 0

    fun compareAndSet(expect: Boolean, update: Boolean) =
        UPDATER.compareAndSet(this, if (expect) 1 else 0, if (update) 1 else 0).also {
            // Only successful swaps are traced, and the no-op trace is skipped by identity so no
            // event string is built for it.
            if (it && trace !== EventTrace.NoOpEventTrace) trace.onEvent("CAS($expect, $update)")
        }

    fun isSet() = a != 0

    override fun toString() = isSet().toString()

    private companion object {
        private val UPDATER = AtomicIntegerFieldUpdater.newUpdater(TracedFlag::class.java, "a")
    }
}
