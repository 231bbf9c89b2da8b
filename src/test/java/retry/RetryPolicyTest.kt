package retry

import io.reactivex.Flowable
import java.io.IOException
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit.SECONDS
import net.galvalia.phoenix.common.exception.TransactionInProgressException
import net.galvalia.phoenix.common.exception.UnauthorizedException
import net.galvalia.phoenix.data.remote.model.BaseResponse
import org.junit.Assert.assertEquals
import org.junit.Test

/** The retry rules the repositories share: an unauthorized answer is not retried, other errors three times a second apart. */
class RetryPolicyTest {
    private fun attempts(error: Throwable): Int {
        var calls = 0
        Flowable.defer { calls++; Flowable.error<Int>(error) }
            .retryWhen(RetryPolicy().createRetryHandler())
            .test().awaitDone(10, java.util.concurrent.TimeUnit.SECONDS).assertError(error)
        return calls
    }

    @Test fun unauthorizedFailsAtOnceOtherErrorsAreRetriedThreeTimes() {
        assertEquals(1, attempts(UnauthorizedException(BaseResponse("3", "Wrong password"))))
        assertEquals(4, attempts(IOException("network down")))
    }

    @Test fun aTransactionInProgressIsAskedAgainEveryFifteenSecondsPastThreeTries() {
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        try {
            var calls = 0
            val request = Flowable.defer { calls++; Flowable.error<Int>(TransactionInProgressException(BaseResponse("9", "In progress"))) }
                .retryWhen(RetryPolicy().createRetryHandler()).test()
            clock.advanceTimeBy(14, SECONDS)
            assertEquals(1, calls)
            clock.advanceTimeBy(60, SECONDS)
            assertEquals(5, calls)
            request.assertNotTerminated()
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler(null)
        }
    }
}
