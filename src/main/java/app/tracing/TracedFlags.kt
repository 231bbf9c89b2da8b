package app.tracing

/**
 * Factory functions for creating instances of [TracedFlag]
 */
fun create(initial: Boolean) = createWithTrace(initial, EventTrace.NoOpEventTrace)

/**
 * Every successful compare-and-set on the returned flag is reported to trace.
 */
fun createWithTrace(initial: Boolean, trace: EventTrace) =
    TracedFlag(initial, trace)
