/*
 * Runs a password reset request. The API call is cached in the inherited extras store under one
 * key, then subscribed while the view shows progress. If a call is still cached when a view
 * attaches, it is subscribed again so its result reaches that view. A success clears the cache and
 * sends the view to login, while other results and errors go to the inherited handlers.
 */
package app.forgotpassword

import app.constants2.CacheKey
import app.passwordreset.PasswordResetApi
import app.passwordreset.PasswordResetPresenter
import app.passwordreset.PasswordResetView
import app.validation.ValidatedView
import io.reactivex.Single
import net.galvalia.phoenix.data.remote.auth.dto.RequestPasswordReset
import net.galvalia.phoenix.data.remote.model.BaseResponse

class ForgotPasswordPresenter(forgotPasswordModel: PasswordResetApi) : ValidatedView<PasswordResetView, PasswordResetApi>(forgotPasswordModel), PasswordResetPresenter {
    private val api: PasswordResetApi = forgotPasswordModel

    override fun attachView(view: PasswordResetView?) {
        super.attachView(view)
        // Runs after super.attachView so the resubscription's progress and result callbacks see
        // the new view as attached.
        retainPendingReset()
    }

    fun attachResetCall(requestPasswordResetApiCall: Single<BaseResponse>) {
        putExtra(CacheKey.REQUEST_PASSWORD_RESET.value, requestPasswordResetApiCall)
    }

    fun cancelResetCall() {
        clearExtra(CacheKey.REQUEST_PASSWORD_RESET.value)
    }

    fun retainPendingReset() {
        if (hasExtra(CacheKey.REQUEST_PASSWORD_RESET.value)) {
            // Drops existing subscriptions first so the cached call is not observed twice. Their
            // end clears the cached call, so it is read before and kept again.
            @Suppress("UNCHECKED_CAST")
            val requestPasswordResetApiCall = getExtra(CacheKey.REQUEST_PASSWORD_RESET.value) as Single<BaseResponse>?
            disposeAll()
            if (requestPasswordResetApiCall != null) {
                attachResetCall(requestPasswordResetApiCall)
                subscribeResetCall(requestPasswordResetApiCall)
            }
        }
    }

    fun subscribeResetCall(requestPasswordResetApiCall: Single<BaseResponse>) {
        val requestPasswordResetSubscription = requestPasswordResetApiCall.subscribe(
                { result ->
                    if (result.isSuccess()) {
                        // With no view attached, a successful result does nothing here, and the
                        // cached call stays only if doFinally also ran with no view.
                        if (isViewAttached()) {
                            //Clear the requestPasswordReset action from the cache
                            cancelResetCall()
                            getView()!!.clearFields()
                            getView()!!.showResetSuccess()
                            getView()!!.openLogin()
                        }
                    } else {
                        handleResponse(result)
                    }
                },
                { throwable -> onError(throwable) }
        )
        // Registered so that disposeAll in retainPendingReset can cancel it.
        addDisposable(requestPasswordResetSubscription)
    }

    override fun requestPasswordReset(requestPasswordReset: RequestPasswordReset) {
        // singleOrError turns an empty or multi-item source into an error, which then reaches
        // onError.
        val requestPasswordResetApiCall = api.requestPasswordReset(requestPasswordReset).singleOrError()
                .doOnSubscribe {
                    if (isViewAttached()) {
                        getView()!!.showProgress()
                    }
                }
                .doFinally {
                    // doFinally also runs on disposal, and it clears the cache only while a view
                    // is attached, so a call ending while detached is kept for the next
                    // attachView.
                    if (isViewAttached()) {
                        getView()!!.hideProgress()
                        cancelResetCall()
                    }
                }
        // Cached before subscribing, so a call that finishes at once still has its entry cleared
        // by doFinally rather than being cached afterwards.
        attachResetCall(requestPasswordResetApiCall)
        subscribeResetCall(requestPasswordResetApiCall)
    }

}
