/*
 * Receives RxJava errors that had no subscriber to go to and sorts them by the throwable's cause,
 * not by the throwable itself. Network, interruption and HTTP failures are dropped silently.
 * NullPointerException, IllegalArgumentException and IllegalStateException go to the current
 * thread's uncaught exception handler. Anything else, including a null cause, is only logged.
 */
package app.common

import android.util.Log
import java.io.IOException
import java.net.SocketException
import io.reactivex.functions.Consumer
import retrofit2.HttpException

class UndeliverableErrorHandler : Consumer<Throwable> {

    override fun accept(throwable: Throwable?) {
        val error = throwable?.cause
        when (error) {
            // Network failures and interruptions are ignored
            is IOException -> { }
            is SocketException -> { }
            is InterruptedException -> { }
            is HttpException -> { }
            is NullPointerException, is IllegalArgumentException -> Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), error)
            is IllegalStateException -> Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), error)
            else -> {
                Log.e("RXJava Error", "Undeliverable exception: " + (error?.message ?: "Empty error message"))
            }
        }
    }
}
