package app.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

/**
 * Holds the main thread dispatcher and creates [Handler]s for it.
 */
object MainDispatchers {
    /**
     * The cached [Choreographer], or `null`.
     */
    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * The [MainDispatcherBase] instance for the **Main** thread, or `null` if it could not be
     * created.
     */
    @JvmField
    val mainDispatcher: MainDispatcherBase? = try {
        // Created once, when this object is first initialised. The handler is asynchronous, so its
        // messages are not held behind synchronization barriers.
        HandlerContext(createHandler(Looper.getMainLooper(), true))
    } catch (e: Throwable) {
        // Any failure, including a reflection error from createHandler, leaves the dispatcher null
        // instead of failing initialisation of MainDispatchers. Callers must check for null.
        null
    }

    /**
     * Creates a [Handler] for the provided [Looper].
     *
     * @param  looper  The looper to use.
     * @param  async   `true` for an asynchronous handler, or `false` for a normal one.
     * @return  A [Handler] bound to the provided [Looper].
     */
    @JvmStatic
    fun createHandler(looper: Looper, async: Boolean): Handler { return when (async) {
        // Asynchronous handler
        true -> when {
            // Check for SDK versions below 28
            Build.VERSION.SDK_INT < 28 -> {
                // Get the constructor
                val constructor: Constructor<Handler>

                // Attempt to obtain the asynchronous constructor
                try {
                    // Get the constructor
                    constructor = Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    )
                } catch (e: NoSuchMethodException) {
                    // Fall back to the non-async version
                    return Handler(looper)
                }

                // Create the new instance
                constructor.newInstance(looper, null, true)
            }

            // SDK version 28 or higher
            else -> {
                // Get the method
                val createAsync = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)

                // Forward the call
                createAsync(null, looper) as Handler
            }
        }

        // No async
        else -> Handler(looper)
    }
    }
}
