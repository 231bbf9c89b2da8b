/*
 * Sends a password-reset request through the auth API and returns it as one shared Flowable. The
 * request runs on the subscribe scheduler, results arrive on the observe scheduler, it passes
 * through a ResponseTransactionGuard transformer, and failures go to the retry handler built from
 * this repository's RetryPolicy.
 */
package app.auth3

import base.reference.ReferenceBase
import io.reactivex.Flowable
import io.reactivex.Scheduler
import org.reactivestreams.Publisher
import net.galvalia.phoenix.data.remote.auth.dto.ResetPassword
import net.galvalia.phoenix.data.remote.model.BaseResponse
import io.reactivex.functions.Function
import resetpassword.ResetPasswordRepository as ResetPasswordModel
import auth.AuthApi
import retry.RetryPolicy
import app.transaction.ResponseTransactionGuard

class AuthRepository(private val authApi: AuthApi,
                     private val subscribeScheduler: Scheduler,
                     private val observeScheduler: Scheduler) : ReferenceBase(), ResetPasswordModel {

    private val retryHandler = RetryPolicy()

    override fun resetPassword(resetPassword: ResetPassword): Flowable<BaseResponse> {
        return authApi.resetPassword(resetPassword)
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .compose(ResponseTransactionGuard())
                .retryWhen(retryPolicy())
                .publish()
                .autoConnect()
    }

    fun retryPolicy(): Function<Flowable<Throwable>, Publisher<*>> {
        return retryHandler.createRetryHandler()
    }
}
