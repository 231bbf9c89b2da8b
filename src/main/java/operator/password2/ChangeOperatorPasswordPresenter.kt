package operator.password2

import app.constants2.CacheKey
import app.ticketing.contract.OperatorAuthPresenter as GalreToPresenter
import app.ticketing.contract.OperatorAuthView as GalreToView
import app.ticketing.contract.OperatorAuthModel
import app.validation.ValidatedView
import org.reactivestreams.Subscription as RequestEvent
import io.reactivex.Flowable
import net.galvalia.phoenix.data.remote.main.operator.dto.Operator
import net.galvalia.phoenix.data.remote.model.BaseResponse
import presenter.isViewAttached

/**
 * The presenter for Change Password, from which operators can change their password.
 */
class ChangeOperatorPasswordPresenter(
    private val operatorModel: OperatorAuthModel
) : ValidatedView<GalreToView, OperatorAuthModel>(operatorModel), GalreToPresenter {

    fun trackChangeRequest(changeOperatorPassword: Flowable<BaseResponse>) {
        // Stored under UPDATE_OPERATOR so restoreChangeRequest can find the same request again
        // after the view is re-attached.
        this.putExtra(CacheKey.UPDATE_OPERATOR.value, changeOperatorPassword)
    }

    /**
     * Send the change password request for the given operator
     */
    override fun showConfirmation(username: String, ownerPassword: String, newPassword: String) {
        // Only the username and new password go on the Operator; the owner password is passed to
        // authorizeOperator separately.
        val operator= Operator().apply {
            this.username = username
            this.newPassword = newPassword
        }
        val changeOperatorPassword = operatorModel
            .authorizeOperator(operator, ownerPassword)
            .doOnSubscribe { onChangeStart(it) }
            .doOnTerminate { onChangeComplete() }

        // The request is stored before it is subscribed, so it can already be restored if the view
        // goes away while it runs.
        trackChangeRequest(changeOperatorPassword)
        subscribeChangeRequest(changeOperatorPassword)
    }

    override fun attachView(view: GalreToView?) {
        super.attachView(view)
        // Runs after super.attachView so that a stored request reports its progress and result to
        // the newly attached view.
        restoreChangeRequest()
    }

    /**
     * Show the Loading progress dialog
     */
    private fun onChangeStart(event: RequestEvent) {
        if(isViewAttached) {
            view!!.showProgress()
        }
    }

    /**
     * Hide the Loading progress dialog
     */
    private fun onChangeComplete() {
        if (isViewAttached) {
            view!!.hideProgress()

            // The stored request is cleared only while a view is attached; otherwise it stays
            // stored for restoreChangeRequest.
            clearChangeRequest()
        }
    }

    /**
     * Clear change password request operation
     */
    fun clearChangeRequest() {
        this.clearExtra(CacheKey.UPDATE_OPERATOR.value)
    }

    /**
     * Restore change password request operation if it was in progress before
     */
    fun restoreChangeRequest() {
        if(this.hasExtra(CacheKey.UPDATE_OPERATOR.value)) {
            // Existing subscriptions are dropped first so the stored request does not end up
            // subscribed twice by this presenter.
            disposeAll()

            (this.getExtra(CacheKey.UPDATE_OPERATOR.value) as Flowable<BaseResponse>?)?.let {
                subscribeChangeRequest(it)
            }
        }
    }

    /**
     * Track change password response returned
     *
     * @param changeOperatorPassword The observable of the change password api call
     */
    fun subscribeChangeRequest(
        changeOperatorPassword: Flowable<BaseResponse>) {
        addDisposable(changeOperatorPassword.subscribe(
            { handleChangeResponse(response = it) },
            { handleChangeError(it) }))
    }

    /*
    * Handle the change password response based on success and failure status
    */
    private fun handleChangeResponse(response: BaseResponse) {
        // Fields are cleared and the success shown only when a view is attached; failure responses
        // go to the shared handleResponse.
        if (response.isSuccess()) {
            if (isViewAttached) {
                clearChangeRequest()
                view!!.onValidationReset()

                view!!.enableSubmit()
                view!!.showSuccess()
            }
        } else {
            handleResponse(response)
        }
    }

    private fun handleChangeError(e: Throwable) = onError(e)
}

// EditOperatorFragment never disables its submit button, so there is nothing to enable again.
private fun GalreToView.enableSubmit() {}
