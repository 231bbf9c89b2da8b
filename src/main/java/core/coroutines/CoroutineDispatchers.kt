package core.coroutines

/**
 * Holds the dispatchers used for coroutines.
 */
object CoroutineDispatchers {
    /**
     * Primary dispatcher for coroutines.
     */
    @JvmStatic
    val primaryDispatcher: Dispatcher = kotlinx.coroutines.scheduling.c_2.k

    /**
     * Unconfined dispatcher for coroutines.
     */
    @JvmStatic
    val unconfinedDispatcher: Dispatcher = UnconfinedDispatcher

    /**
     * Secondary dispatcher for coroutines.
     */
    @JvmStatic
    val secondaryDispatcher: Dispatcher = kotlinx.coroutines.scheduling.b_2.f

    /**
     * Main dispatcher for coroutines, looked up on every access.
     */
    @JvmStatic
    val mainDispatcher: MainDispatcher
        get() = kotlinx.coroutines.internal.s_2.c
}
