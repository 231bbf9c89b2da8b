/*
 * Defines an error sink and adapts it to an RxJava Consumer so that stream errors reach onError.
 */
package app.errors

import io.reactivex.functions.Consumer

/**
 * Receives errors for handling
 */
interface ErrorCallback {
    fun onError(throwable: Throwable?)

    fun toErrorConsumer(): Consumer<Throwable> {
        return Consumer<Throwable> { throwable -> invokeOnError(this, throwable) }
    }
}

private fun invokeOnError(obj: ErrorCallback, throwable: Throwable?) {
    obj.onError(throwable)
}
