/*
 * Builds a change-password request stream: it takes the stored session, sends the current and new
 * passwords with a request reference through the account service, runs the work on the subscribe
 * scheduler, delivers on the observe scheduler, passes responses through ResponseTransactionGuard,
 * retries through the RetryPolicy handler and caches the outcome.
 */
package app.account2

import account.AccountService
import app.changepassword.ChangePasswordApi
import app.session.SessionStorage
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.functions.Function
import net.galvalia.phoenix.data.remote.main.account.model.ChangePasswordRequest
import net.galvalia.phoenix.data.remote.model.BaseResponse
import net.galvalia.phoenix.ui.main.account.changepassword.model.dto.ChangePassword
import org.reactivestreams.Publisher
import retry.RetryPolicy
import session.SessionRepositoryImpl
import app.transaction.ResponseTransactionGuard

class ChangePasswordRepository(authStorage: SessionStorage?,
                               private val accountApi: AccountService,
                               private val subscribeScheduler: Scheduler,
                               private val observeScheduler: Scheduler) : SessionRepositoryImpl(authStorage), ChangePasswordApi {

    private val retryHelper = RetryPolicy()

    override fun changePassword(changePassword: ChangePassword): Flowable<BaseResponse>? {
        // The reference is made once per call, outside the lambda, so every retry resubscription
        // sends the same reference.
        val requestReference = generateRequestReference()
        // If getSession() gives null, the whole chain is skipped and the method returns null.
        return getSession()?.flatMap { session ->
                    accountApi.changePassword(ChangePasswordRequest(changePassword.currentPassword,
                            changePassword.newPassword,
                            session,
                            requestReference,
                            ""))
                }
                ?.subscribeOn(subscribeScheduler)
                ?.observeOn(observeScheduler)
                ?.compose(ResponseTransactionGuard())
                ?.retryWhen(retryPolicy())
                ?.cache()
    }

    fun retryPolicy(): Function<Flowable<Throwable>, Publisher<*>> {
        return retryHelper.createRetryHandler()
    }
}
