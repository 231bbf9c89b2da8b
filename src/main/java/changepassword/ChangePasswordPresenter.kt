/*
 * Runs a change-password request through the model and keeps the resulting Flowable in the
 * presenter's extras under CacheKey.CHANGE_PASSWORD, so that a view attaching later can subscribe
 * to it again. changePassword decorates the call so that subscribing shows a dialog, and ending
 * dismisses it and clears the stored call. It then stores the call and subscribes to it. Responses
 * go to handlePasswordResponse and errors go to onError. onViewReady calls
 * resumeChangePasswordRequest, which disposes the current subscriptions before subscribing again,
 * so each attach holds one active subscription to the stored call.
 */
package changepassword

import app.changepassword.ChangePasswordApi
import app.changepassword.ChangePasswordPresenter as ChangePasswordPresenterContract
import app.changepassword.ChangePasswordView
import app.constants2.CacheKey
import app.validation.ValidatedView
import org.reactivestreams.Subscription as RequestEvent
import io.reactivex.Flowable
import net.galvalia.phoenix.data.remote.model.BaseResponse
import net.galvalia.phoenix.ui.main.account.changepassword.model.dto.ChangePassword
import presenter.isViewAttached

class ChangePasswordPresenter(model: ChangePasswordApi) : ValidatedView<ChangePasswordView, ChangePasswordApi>(model), ChangePasswordPresenterContract {

    private val changePasswordModel = model

    override fun onViewReady(view: ChangePasswordView?) {
        super.onViewReady(view)
        resumeChangePasswordRequest()
    }

    private fun onRequestStarted(event: RequestEvent) {
        if (isViewAttached) {
            val view = getView() as ChangePasswordView
            view.showDefaultDialog()
        }
    }

    /**
     * This runs from doOnTerminate, so it runs on both completion and error; the stored call is
     * cleared and the dialog dismissed only while a view is attached.
     */
    private fun onRequestFinished() {
        if (isViewAttached) {
            cancelChangePasswordRequest()
            val view = getView() as ChangePasswordView
            view.dismissDialog()
        }
    }

    private fun handlePasswordResponse(response: BaseResponse) {
        // On success, the stored call is dropped so the next attach does not replay it, and the
        // validation state is reset. The view is told through showPasswordChangeSuccess.
        if (response.isSuccess()) {
            if (isViewAttached) {
                cancelChangePasswordRequest()
                val view = this.getView() as ChangePasswordView
                view.onValidationReset()
                view.showPasswordChangeSuccess(response.responseMessage)
            }
        } else {
            handleResponse(response)
        }
    }

    private fun handleError(e: Throwable) {
        onError(e)
    }

    fun bindChangePasswordCall(changePasswordApiCall: Flowable<BaseResponse>) {
        putExtra(CacheKey.CHANGE_PASSWORD.value, changePasswordApiCall)
    }

    fun cancelChangePasswordRequest() {
        clearExtra(CacheKey.CHANGE_PASSWORD.value)
    }

    /**
     * This does nothing unless changePassword stored a call that has not been cleared yet; the
     * cast matches the type that bindChangePasswordCall stores.
     */
    fun resumeChangePasswordRequest() {
        if (hasExtra(CacheKey.CHANGE_PASSWORD.value)) {
            disposeAll()
            val changePasswordApi = getExtra(CacheKey.CHANGE_PASSWORD.value)
            if (changePasswordApi != null) {
                subscribeChangePassword(changePasswordApi as Flowable<BaseResponse>)
            }
        }
    }

    fun subscribeChangePassword(changePasswordApiCall: Flowable<BaseResponse>) {
        // The disposable is handed to the base class so that disposeAll can cancel it on the next
        // resume.
        val changePasswordApi = changePasswordApiCall.subscribe({ response -> handlePasswordResponse(response) },
                { handleError(it) })
        addDisposable(changePasswordApi)
    }

    override fun changePassword(changePassword: ChangePassword) {
        val changePasswordCall = changePasswordModel.changePassword(changePassword)
        // The ?. chain gives null when the model returns no call, and then nothing is stored or
        // subscribed.
        val changePasswordEventDone = changePasswordCall?.doOnSubscribe { event -> onRequestStarted(event) }?.doOnTerminate { onRequestFinished() }
        if (changePasswordEventDone != null) {
            bindChangePasswordCall(changePasswordEventDone)
        }
        if (changePasswordEventDone != null) {
            subscribeChangePassword(changePasswordEventDone)
        }
    }
}
