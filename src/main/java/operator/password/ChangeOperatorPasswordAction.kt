/*
 * Changes an operator's password on the server and, only on success, stores a hash of the new
 * password locally. authorizeOperator takes the current session and sends one change request
 * through requestPasswordChange. It then passes the reply to handlePasswordResponse before
 * emitting it, with retries and caching around the whole chain.
 */
package operator.password

import app.session.SessionStorage
import app.ticketing.contract.OperatorAuthModel
import account.AccountService
import io.reactivex.Flowable
import io.reactivex.Scheduler
import org.reactivestreams.Publisher
import net.galvalia.phoenix.data.remote.main.account.model.ChangePasswordRequest
import net.galvalia.phoenix.data.remote.main.operator.dto.Operator
import net.galvalia.phoenix.data.remote.model.BaseResponse
import net.galvalia.phoenix.data.storage.auth.dto.Session
import io.reactivex.functions.Function
import retry.RetryPolicy
import security.PasswordHasher
import session.SessionRepositoryImpl
import operator.storage.OperatorStorage

class ChangeOperatorPasswordAction(
    authStorage: SessionStorage?,
    private val operatorStorage: OperatorStorage,
    private val accountApi: AccountService,
    private val subscribeScheduler: Scheduler,
    private val observeScheduler: Scheduler
) : SessionRepositoryImpl(authStorage), OperatorAuthModel {

    /**
     * Held for the action's lifetime; retryPolicy asks it for the retry function used by
     * authorizeOperator.
     */
    private val retryHandler: RetryPolicy = RetryPolicy()

    override fun authorizeOperator(operator: Operator, ownerPassword: String): Flowable<BaseResponse> {
        // getSession must not return null here. Because retryWhen sits before cache, a retry
        // resubscribes from the session lookup and resends the request. After that, cache replays
        // the final outcome to later subscribers without another network call.
        return getSession()!!.flatMap(Function<Session, Publisher<BaseResponse>> {
            requestPasswordChange(ownerPassword, operator, it)
        }).retryWhen(retryPolicy()).cache()
            .subscribeOn(subscribeScheduler).observeOn(observeScheduler)
    }

    fun retryPolicy(): Function<Flowable<Throwable>, Publisher<*>> {
        return retryHandler.createRetryHandler()
    }

    private fun requestPasswordChange(
        ownerPassword: String,
        operator: Operator,
        session: Session
    ): Publisher<BaseResponse> {
        // The request carries the owner password, the operator's new password in plain form, the
        // session, a fresh reference from generateRequestReference and the username.
        return accountApi.changePassword(
            ChangePasswordRequest(
                ownerPassword, operator.newPassword, session,
                generateRequestReference(), operator.username
            )
        ).flatMap(Function<BaseResponse, Publisher<BaseResponse>> {
            handlePasswordResponse(
                operator,
                it
            )
        })
    }

    // The new password hash is stored locally only after the server accepted the change
    private fun handlePasswordResponse(
        operator: Operator,
        response: BaseResponse
    ): Publisher<BaseResponse> {
        // A failed response is emitted unchanged without touching storage, so callers must check
        // isSuccess themselves.
        if (response.isSuccess()) {
            return operatorStorage.updatePassword(operator, PasswordHasher.hashPassword(operator.newPassword))
                .andThen(Flowable.just(response))
        }
        return Flowable.just(response)
    }
}
