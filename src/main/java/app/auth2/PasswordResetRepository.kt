/*
 * Sends a password-reset request through the auth API on the given schedulers, guards responses
 * with ResponseTransactionGuard and retries through the RetryPolicy handler.
 */
package app.auth2

import auth.AuthApi
import base.reference.ReferenceBase
import app.passwordreset.PasswordResetApi
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.functions.Function
import net.galvalia.phoenix.data.remote.auth.dto.RequestPasswordReset
import net.galvalia.phoenix.data.remote.model.BaseResponse
import org.reactivestreams.Publisher
import retry.RetryPolicy
import app.transaction.ResponseTransactionGuard

class PasswordResetRepository(private val authApi: AuthApi,
                              private val subscribeScheduler: Scheduler,
                              private val observeScheduler: Scheduler): ReferenceBase(), PasswordResetApi {

    private val retryHelper = RetryPolicy()

    /**
     * No session is read on this path, so unlike a change of password the result is never null.
     */
    override fun requestPasswordReset(requestPasswordReset: RequestPasswordReset): Flowable<BaseResponse> {
        return authApi.requestPasswordReset(requestPasswordReset)
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .compose(ResponseTransactionGuard())
                .retryWhen(retryPolicy())
                .publish()
                .autoConnect()
    }

    fun retryPolicy(): Function<Flowable<Throwable>, Publisher<*>> {
        return retryHelper.createRetryHandler()
    }
}
