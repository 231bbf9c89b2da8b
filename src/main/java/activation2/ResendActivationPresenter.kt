/*
 * Sends a resend-activation request and keeps the in-flight Flowable in the presenter's extras
 * under the RESEND_ACTIVATION key, so that when a view becomes ready again restoreResend can
 * resubscribe to it and show the outcome. Progress is shown on subscribe and hidden on terminate,
 * and terminating also drops the cached call. A successful response resets and clears the form and
 * confirms the send, any other response goes to handleResponse, and stream errors go to onError.
 */
package activation2

import activation4.ActivationPresenter
import activation4.ActivationRepository
import activation4.ActivationView
import app.constants2.CacheKey
import app.validation.ValidatedView
import io.reactivex.Flowable
import net.galvalia.phoenix.data.remote.auth.dto.ResendActivationCode
import net.galvalia.phoenix.data.remote.model.BaseResponse
import presenter.isViewAttached

class ResendActivationPresenter(
    resendActivationModel: ActivationRepository
) : ValidatedView<ActivationView, ActivationRepository>(resendActivationModel),
    ActivationPresenter {

    private val model: ActivationRepository = resendActivationModel

    override fun onViewReady(view: ActivationView?) {
        super.onViewReady(view)
        restoreResend()
    }

    override fun resendActivationCode(request: ResendActivationCode) {
        // The call is cached before it is subscribed. If it terminated first, cancelResend would
        // find nothing to clear and the later put would leave a finished call behind.
        val resendActivationApiCall = model.resendActivationCode(request!!)
                .doOnSubscribe {
                    if (isViewAttached) {
                        getView()!!.showProgress()
                    }
                }
                .doOnTerminate {
                    if (isViewAttached) {
                        getView()!!.hideProgress()
                        // The cached call is cleared only while a view is attached, so with no
                        // view the entry stays for restoreResend to pick up.
                        cancelResend()
                    }
                }

        // Cache the api call
        executeResend(resendActivationApiCall)

        // Display the results of the api call
        subscribeResend(resendActivationApiCall)
    }

    fun subscribeResend(resendActivationApiCall: Flowable<BaseResponse>) {
        addDisposable(
                resendActivationApiCall.subscribe(
                        { result ->
                            if (result.isSuccess()) {
                                if(isViewAttached) {
                                    cancelResend()
                                    getView()!!.onValidationReset()
                                    getView()!!.clearForm()
                                    getView()!!.showActivationSent()
                                }
                            } else {
                                handleResponse(result)
                            }
                        },
                        {
                            onError(it)
                        }
                )
        )
    }

    fun restoreResend() {
        if (hasExtra(CacheKey.RESEND_ACTIVATION.value)) {
            // Existing subscriptions are disposed first so the restored call is not delivered to
            // the view twice.
            disposeAll()
            val resendActivationApiCall = getExtra(CacheKey.RESEND_ACTIVATION.value) as Flowable<BaseResponse>?
            if (resendActivationApiCall != null) {
                subscribeResend(resendActivationApiCall)
            }
        }
    }


    fun cancelResend() {
        clearExtra(CacheKey.RESEND_ACTIVATION.value)
    }


    fun executeResend(resendActivationApiCall: Flowable<BaseResponse>) {
        putExtra(CacheKey.RESEND_ACTIVATION.value, resendActivationApiCall)
    }
}
