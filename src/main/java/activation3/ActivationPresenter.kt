/*
 * Runs the client activation request, shows progress while it is in flight, and routes the result
 * to the view. activateClient builds the request Flowable with loading hooks, stores it in the
 * presenter's extras under the ACTIVATE_CLIENT key, then subscribes; onViewReady resubscribes to
 * the stored call, and termination or success clears it. Subscriptions go through addDisposable so
 * resumeActivateClientCall can drop the old one with disposeAll first.
 */
package activation3

import app.auth4.ActivateClientApi
import app.auth4.ActivateClientPresenter
import app.auth4.ActivateClientView
import app.constants2.CacheKey
import app.validation.ValidatedView
import io.reactivex.Flowable
import org.reactivestreams.Subscription as RequestEvent
import net.galvalia.phoenix.data.remote.auth.dto.ActivateClient
import net.galvalia.phoenix.data.remote.auth.model.ActivateClientResponse

class ActivationPresenter(private val activationModel: ActivateClientApi) : ValidatedView<ActivateClientView, ActivateClientApi>(activationModel), ActivateClientPresenter {

    /**
     * Runs from doOnSubscribe, so progress appears each time the stored call is subscribed,
     * including on resume.
     */
    private fun RequestEvent.onSubscribeShowLoading() {
        if (isViewAttached()) view!!.showProgress()
    }

    /**
     * Runs from doOnTerminate on success or error; clearing the stored call keeps onViewReady from
     * starting it again.
     */
    private fun onFinallyHideLoading() {
        if (isViewAttached()) {
            view!!.hideProgress()
            presenter@ clearActivateClientCall()
        }
    }

    private fun onActivateResponse(response: ActivateClientResponse) {
        when (response.isSuccess()) {
            true -> {
                if (isViewAttached()) {
                    clearActivateClientCall()
                    view!!.showActivationSuccess()
                    view!!.showLoginScreen()
                    // Popping to the login screen detaches this view.
                    view?.finishScreen()
                }
            }
            false -> presenter@ handleResponse(response)
        }
    }

    private fun onActivateError(e: Throwable) {
        presenter@ onError(e)
    }

    // Keeps the pending call so it can be resumed when the view attaches again.
    fun executeActivateClientCall(activateClientApiCall: Flowable<ActivateClientResponse>) {
        presenter@ putExtra(CacheKey.ACTIVATE_CLIENT.value, activateClientApiCall)
    }

    override fun activateClient(activateClient: ActivateClient) {
        // The call is stored before it is subscribed, so if it terminates during subscribe, the
        // clear in onFinallyHideLoading runs after the store and the call is not left cached.
        val activateClientApiCall = activationModel.activateClient(activateClient)
                .doOnSubscribe { e -> e.onSubscribeShowLoading() }
                .doOnTerminate { onFinallyHideLoading() }

        executeActivateClientCall(activateClientApiCall)
        subscribeActivateClientCall(activateClientApiCall)
    }

    override fun onViewReady(view: ActivateClientView?) {
        this@ActivationPresenter.resumeActivateClientCall()
    }

    fun clearActivateClientCall() {
        presenter@ clearExtra(CacheKey.ACTIVATE_CLIENT.value)
    }

    fun resumeActivateClientCall() {
        if (hasExtra(CacheKey.ACTIVATE_CLIENT.value)) {
            // Disposing first keeps the earlier subscription from delivering a second result
            // alongside the new one.
            presenter@ disposeAll()
            val activateClientApiCall = presenter@ getExtra(CacheKey.ACTIVATE_CLIENT.value) as Flowable<ActivateClientResponse>?
            activateClientApiCall?.let { presenter@ subscribeActivateClientCall(activateClientApiCall) }
        }
    }

    fun subscribeActivateClientCall(activateClientApiCall: Flowable<ActivateClientResponse>) {
        val disposable = activateClientApiCall.subscribe({ response -> onActivateResponse(response) }, { e -> onActivateError(e) })

        presenter@ addDisposable(disposable)
    }

}
