package core.coroutines

/**
 * Holds the dispatchers used for coroutines.
 * (The library's DefaultScheduler, DefaultIoScheduler and MainDispatcherLoader are internal: [kotlinx.coroutines.Dispatchers]
 * returns the same instances.)
 */
object CoroutineDispatchers {
    /**
     * Primary dispatcher for coroutines.
     */
    @JvmStatic
    val primaryDispatcher: kotlinx.coroutines.CoroutineDispatcher = kotlinx.coroutines.Dispatchers.Default

    /**
     * Unconfined dispatcher for coroutines.
     */
    @JvmStatic
    val unconfinedDispatcher: kotlinx.coroutines.CoroutineDispatcher = kotlinx.coroutines.Dispatchers.Unconfined

    /**
     * Secondary dispatcher for coroutines.
     */
    @JvmStatic
    val secondaryDispatcher: kotlinx.coroutines.CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO

    /**
     * Main dispatcher for coroutines, looked up on every access.
     */
    @JvmStatic
    val mainDispatcher: kotlinx.coroutines.MainCoroutineDispatcher
        get() = kotlinx.coroutines.Dispatchers.Main
}
