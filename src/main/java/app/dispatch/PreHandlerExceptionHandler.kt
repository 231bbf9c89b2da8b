package app.dispatch

import android.os.Build
import kotlinx.coroutines.CoroutineExceptionHandler
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * A [CoroutineExceptionHandler] that delegates exceptions to an UncaughtExceptionPreHandler (if present).
 * This handler is only functional for SDK versions 26 and 27.
 */
internal class PreHandlerExceptionHandler :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    /**
     * A cached reference to the underlying pre-handler.
     */
    @Volatile
    private var _preHandler: Any? = this

    /**
     * Loads the `Thread.getUncaughtExceptionPreHandler` method by using Reflection.  If the method
     * cannot be obtained (for any reason), or is not public and static, it is replaced by a `null`
     * value.  Any exceptions are ignored.
     *
     * @return  The pre-handler `Method`, or `null` if it cannot be determined.
     */
    private fun loadPreHandler(): Method? {
        // Match the previously cached version, if not "this"
        val current = this._preHandler
        // _preHandler starts as `this` to mean "not looked up yet", so a cached null (lookup
        // failed) is told apart from an unloaded state and is returned without reflecting again.
        if (current !== this) return current as Method?
        val preHandler = try {
            // Get the method
            val method = Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler")

            // Check for static and public
            val modifiers = method.modifiers
            // handleException calls invoke(null), which needs a static method; anything else is
            // cached as null.
            if (Modifier.isPublic(modifiers) && Modifier.isStatic(modifiers)) method else null
        } catch (e: Throwable) {
            // Invalidate
            null
        }
        // Failure is cached too, so a missing method is not searched for on every exception.
        // Concurrent first calls may each run the lookup, but they store the same result.
        this._preHandler = preHandler
        return preHandler
    }

    /**
     * Handles an exception thrown in the [CoroutineContext].  This implementation will delegate to an
     * underlying UncaughtExceptionPreHandler if present.
     *
     * @param  context  The coroutine context.
     * @param  cause    The cause of the failure.
     */
    override fun handleException(context: CoroutineContext, cause: Throwable) {
        // Check for SDK 26 and 27
        if (Build.VERSION.SDK_INT in 26..27) {
            // Call the pre-handler
            val handler = loadPreHandler()?.invoke(null)

            // Pass the exception to the pre-handler
            ((handler as? Thread.UncaughtExceptionHandler))?.uncaughtException(Thread.currentThread(), cause)
        }
    }
}
