/*
 * Builds an error handler for RxJava retryWhen that decides, for each failure type, whether to
 * resubscribe after a delay or give up. createRetryHandler creates three counters and closes over
 * them, so every error passed through one handler shares the same tallies, and they are never
 * reset. UnauthorizedException fails at once. Socket timeouts and other exceptions allow three
 * retries one second apart. TransactionInProgressException allows forty retries fifteen seconds
 * apart. Throwables that are not Exceptions fail immediately.
 */
package retry

import io.reactivex.Flowable
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import net.galvalia.phoenix.common.exception.TransactionInProgressException
import net.galvalia.phoenix.common.exception.UnauthorizedException
import org.reactivestreams.Publisher
import io.reactivex.functions.Function

class RetryPolicy {

    companion object RetryPolicyUtilHolder

    private fun applyRetryPolicy(
            timeoutRetryCount: AtomicInteger,
            gatewayRetryCount: AtomicInteger,
            transactionRetryCount: AtomicInteger,
            throwableFlowable: Flowable<Throwable>
    ): Publisher<*> {
        return throwableFlowable.flatMap(
                object : Function<Throwable, Publisher<*>> {
                    override fun apply(throwable: Throwable): Publisher<*> {
                        // The order of checks matters: unauthorized errors are ruled out before
                        // any retry branch, and SocketTimeoutException, itself an Exception, is
                        // caught before the generic isException branch.
                        if (isUnauthorized(throwable)) {
                            return Flowable.error<Any>(throwable)
                        } else if (isSocketTimeout(throwable)) {
                            return retryTimeout(throwable as SocketTimeoutException, timeoutRetryCount)
                        } else if (isException(throwable)) {
                            return retryGateway(throwable as Exception, gatewayRetryCount)
                        } else if (isTransactionInProgress(throwable)) {
                            return retryTransaction(throwable as TransactionInProgressException, transactionRetryCount)
                        }
                        // Reached only by throwables that are neither Exceptions nor
                        // TransactionInProgressException.
                        return Flowable.error<Any>(throwable)
                    }
                }
        )
    }

    private fun retryGateway(exception: Exception, count: AtomicInteger): Publisher<*> {
        count.incrementAndGet()
        // A timer that emits once makes retryWhen resubscribe after the delay. On the fourth
        // failure the count reaches 4 and fails the check, so the original exception ends the
        // stream.
        if (count.get() <= 3) {
            return Flowable.timer(
                    1,
                    TimeUnit.SECONDS
            )
        }
        return Flowable.error<Any>(exception)
    }

    private fun retryTransaction(exception: TransactionInProgressException, count: AtomicInteger): Publisher<*> {
        count.incrementAndGet()
        // Forty retries at fifteen seconds each allow up to ten minutes of waiting before the
        // exception is passed on.
        if (count.get() <= 40) {
            return Flowable.timer(
                    15,
                    TimeUnit.SECONDS
            )
        }
        return Flowable.error<Any>(exception)
    }

    private fun retryTimeout(exception: SocketTimeoutException, count: AtomicInteger): Publisher<*> {
        count.incrementAndGet()
        if (count.get() <= 3) {
            return Flowable.timer(
                    1,
                    TimeUnit.SECONDS
            )
        }
        return Flowable.error<Any>(exception)
    }

    private fun isException(throwable: Throwable): Boolean {
        // TransactionInProgressException is excluded so those errors fall through to the longer
        // transaction retry branch that is checked after this one.
        return throwable is Exception && throwable !is TransactionInProgressException
    }

    private fun isTransactionInProgress(throwable: Throwable): Boolean {
        return throwable is TransactionInProgressException
    }

    private fun isSocketTimeout(throwable: Throwable): Boolean {
        return throwable is SocketTimeoutException
    }

    private fun isUnauthorized(throwable: Throwable): Boolean {
        return throwable is UnauthorizedException
    }

    fun createRetryHandler(): Function<Flowable<Throwable>, Publisher<*>> {

        val timeoutRetryCount = AtomicInteger()
        val transactionRetryCount = AtomicInteger()
        val gatewayRetryCount = AtomicInteger()

        return Function { throwableFlowable ->
            applyRetryPolicy(
                    timeoutRetryCount,
                    gatewayRetryCount,
                    transactionRetryCount,
                    throwableFlowable
            )
        }
    }
}
