/*
 * Runs the auth API's resend-activation-code request on the subscribe scheduler and delivers
 * results on the observe scheduler. Each response then passes through a transaction guard, and
 * failed streams are retried by the retry policy.
 */
package activation

import auth.AuthApi
import base.reference.ReferenceBase
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.functions.Function
import net.galvalia.phoenix.data.remote.auth.dto.ResendActivationCode
import net.galvalia.phoenix.data.remote.model.BaseResponse
import org.reactivestreams.Publisher
import app.transaction.ResponseTransactionGuard
import retry.RetryPolicy

class ActivationRepositoryImpl(
    private val authApi: AuthApi,
    private val subscribeScheduler: Scheduler,
    private val observeScheduler: Scheduler
) :
    ReferenceBase(),
    activation4.ActivationRepository {
    private val retryHandler = RetryPolicy()

    /**
     * Because retryWhen comes after the guard, errors raised by the guard also cause a retry.
     * publish().autoConnect() starts the request at the first subscriber and shares that one
     * request with later subscribers.
     */
    override fun resendActivationCode(resendActivationCode: ResendActivationCode): Flowable<BaseResponse> {
        return authApi.resendActivationCode(resendActivationCode)
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)
            .compose(ResponseTransactionGuard())
            .retryWhen(retryPolicy())
            .publish()
            .autoConnect()
    }

    fun retryPolicy(): Function<Flowable<Throwable>, Publisher<*>> =
        retryHandler.createRetryHandler()
}
