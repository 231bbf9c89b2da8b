/*
 * Runs a registration request so that it outlives the view and can be picked up again. register
 * builds the call, adds dialog hooks and cache(), stores it as an extra under CacheKey.REGISTER
 * and subscribes. When a view attaches, onViewReady finds the stored call, disposes existing
 * subscriptions and subscribes again. cache() then replays the result rather than sending the
 * request a second time. The extra is cleared on success or on termination, but only while a view
 * is attached.
 */
package register.ui

import app.constants2.CacheKey
import app.validation.ValidatedView
import io.reactivex.Flowable
import net.galvalia.phoenix.data.remote.auth.dto.Register
import net.galvalia.phoenix.data.remote.model.BaseResponse
import register.RegisterPresenter as RegisterActions
import register.RegisterRemoteSource
import register.RegisterView

class RegisterPresenter(private val registerModel: RegisterRemoteSource) : ValidatedView<RegisterView, RegisterRemoteSource>(registerModel), RegisterActions {

    override fun onViewReady(view: RegisterView?) {
        super.onViewReady(view)
        resubscribeRegister()
    }

    fun clearRegisterCall() {
        clearExtra(CacheKey.REGISTER.value)
    }

    // Picks up a registration call that is still cached from an earlier view.
    fun resubscribeRegister() {
        if (hasExtra(CacheKey.REGISTER.value)) {
            // Existing subscriptions are disposed first, so the same cached result is not
            // delivered to the presenter twice.
            disposeAll()
            val registerApiCall = getExtra(CacheKey.REGISTER.value) as Flowable<BaseResponse>?
            registerApiCall?.let { call -> subscribeRegister(call) }
        }
    }

    fun saveRegisterCall(registerApiCall: Flowable<BaseResponse>) {
        putExtra(CacheKey.REGISTER.value, registerApiCall)
    }

    fun subscribeRegister(registerApiCall: Flowable<BaseResponse>) {
        addDisposable(registerApiCall
                .subscribe({ response: BaseResponse ->
                    when {
                        // If no view is attached, nothing is cleared, so the cached call stays
                        // stored and its success replays on the next onViewReady.
                        response.isSuccess() -> if (isViewAttached()) {
                            clearRegisterCall()
                            val registerView = getView()!!
                            registerView.onValidationReset()
                            registerView.showRegisterSuccess()
                            registerView.navigateHome()
                        }
                        else -> {
                            // Any response that is not a success, including one that arrives
                            // without a view attached, goes to handleResponse.
                            this.handleResponse(response)
                        }
                    }
                }, { error: Throwable ->
                    onError(error)
                })
        )
    }

    override fun register(details: Register) {
        val registerApiCall = registerModel.register(details)
                .doOnSubscribe { if (isViewAttached()) getView()!!.showDefaultDialog() }
                .doOnTerminate {
                    if (isViewAttached()) {
                        getView()!!.dismissDialog()
                        clearRegisterCall()
                    }
                }
                .cache()
        saveRegisterCall(registerApiCall)
        subscribeRegister(registerApiCall)
    }
}
