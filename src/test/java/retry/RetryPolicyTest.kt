package retry

import io.reactivex.Flowable
import java.io.IOException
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
}
