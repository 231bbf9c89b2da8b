/*
 * Runs the model's reset call, shows progress around it, and on success tells the view to reset
 * validation, show success and go to login. Other responses go to handleResponse and errors go to
 * onError. The Flowable is kept as an extra under CacheKey.PASSWORD_RESET until it finishes, so
 * when a view becomes ready again, restoreResetCall subscribes to it once more.
 */
package app.resetpassword

import app.constants2.CacheKey
import app.validation.ValidatedView
import io.reactivex.Flowable
import net.galvalia.phoenix.data.remote.auth.dto.ResetPassword
import net.galvalia.phoenix.data.remote.model.BaseResponse
import resetpassword.ResetPasswordContract
import resetpassword.ResetPasswordRepository as ResetPasswordModel
import resetpassword.ResetPasswordView

class ResetPasswordPresenter(private val resetPasswordModel: ResetPasswordModel) :
    ValidatedView<ResetPasswordView, ResetPasswordModel>(resetPasswordModel), ResetPasswordContract {


    override fun onViewReady(view: ResetPasswordView?) {
        super.onViewReady(view)
        restoreResetCall()
    }

    fun trackResetCall(resetPasswordApiCall: Flowable<BaseResponse>) {
        putExtra(CacheKey.PASSWORD_RESET.value, resetPasswordApiCall)
    }

    fun removeResetCall() {
        clearExtra(CacheKey.PASSWORD_RESET.value)
    }

    fun restoreResetCall() {
        if (hasExtra(CacheKey.PASSWORD_RESET.value)) {
            val resetCall = getExtra(CacheKey.PASSWORD_RESET.value)
            // Called before the new subscription is added, so disposeAll cannot cancel the one
            // made below.
            disposeAll()
            resetCall?.run {
                @Suppress("UNCHECKED_CAST")
                val trackedCall = this as Flowable<BaseResponse>
                trackResetCall(trackedCall)
                subscribeResetCall(trackedCall)
            }
        }
    }

    fun subscribeResetCall(resetPasswordApiCall: Flowable<BaseResponse>) {
        addDisposable(
            resetPasswordApiCall.subscribe(
                { response ->
                    when (response.isSuccess()) {
                        true -> {
                            // With no view attached, a successful result is ignored and the stored
                            // call is not removed.
                            if (isViewAttached()) {
                                removeResetCall()
                                view!!.onValidationReset()
                                view!!.showResetSuccess()
                                view!!.navigateToLogin()
                            }
                        }
                        //Other response from the server
                        false -> handleResponse(response)
                    }
                },
                { throwable ->
                    onError(throwable)
                })
        )
    }


    override fun resetPassword(resetPassword: ResetPassword) {
        resetPasswordModel.resetPassword(resetPassword)
            .doOnSubscribe {
                if (isViewAttached())
                    view!!.showProgress()
            }.doFinally {
                if (isViewAttached()) {
                    view!!.hideProgress()
                    removeResetCall()
                }
            }
            .apply {
                // The Flowable stored here already carries the progress callbacks, so a restored
                // subscription shows and hides progress too.
                trackResetCall(this)
                // Storing before subscribing matters: a call that finishes during subscribe runs
                // doFinally's removeResetCall after trackResetCall, so no finished call stays
                // stored.
                subscribeResetCall(this)
            }
    }

}
