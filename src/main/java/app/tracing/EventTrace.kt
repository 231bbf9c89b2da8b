package app.tracing

/**
 * Base class for tracing events
 */
public open class EventTrace {

    open fun onEvent(event: Any) {}

    /**
     * TracedFlag compares against this shared instance by identity to skip tracing.
     */
    internal object NoOpEventTrace : EventTrace()
}
