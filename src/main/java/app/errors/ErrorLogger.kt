/*
 * Logs an AppError to Logcat, reports it to CrashReporter and prints its stack trace.
 */
package app.errors

import android.util.Log

/**
 * Centralised logic for logging errors to the console and reporting them to the crash reporter
 */
object ErrorLogger {
    private val crashReporter = CrashReporter

    fun logError(error: AppError)
    {
        if (error is app.errors.AppError.ProductError) {

            val productId = error.productId

            // Prefers the explicit message. For example, a null message, exception message
            // "timeout" and productId "42" give "timeout - with product (42)", and a null id
            // prints as "null".
            val errorMessage = if (error.message != null) {
                error.message + " - with product (" + productId + ")"
            } else {
                error.exception.message + " - with product (" + productId + ")"
            }

            Log.e(ErrorLogger::class.java.simpleName, errorMessage, error.exception)

            // Wrapped so that the crash report carries the product text, with the original
            // exception as its cause.
            reportError(Throwable(errorMessage, error.exception))

        } else if (error is app.errors.AppError.GenericError) {

            val errorMessage = error.cause.message

            Log.e(ErrorLogger::class.java.simpleName, errorMessage, error.cause)

            reportError(error.cause)

        }

        error.cause.printStackTrace()
    }

    fun reportError(exception: Throwable) {
        crashReporter.recordException(exception)
    }

}
