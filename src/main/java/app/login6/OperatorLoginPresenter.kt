package app.login6

import app.constants2.CacheKey
import app.login5.OperatorLoginService
import app.login5.OperatorLoginView
import app.login5.OperatorLoginPresenter as OperatorPresenter
import app.validation.ValidatedView
import io.reactivex.Flowable
import net.galvalia.phoenix.data.remote.auth.model.LoginResponse
import net.galvalia.phoenix.data.remote.main.operator.dto.Operator
import presenter.isViewAttached

/**
 * A simple login presenter
 *
 * This presenter tracks login requests over view changes so that you do not need
 * to write custom tracking logic for login.
 */
class OperatorLoginPresenter internal constructor(private val operatorModel: OperatorLoginService)
    : ValidatedView<OperatorLoginView, OperatorLoginService>(operatorModel),
        OperatorPresenter {

    /**
     * Saves a login operation so that we can resume listening when view is reattached
     */
    fun trackOperatorLogin(loginOperator: Flowable<LoginResponse>) {
        putExtra(CacheKey.OPERATOR_LOGIN.value, loginOperator)
    }

    override fun login(username: String, password: String) {
        val loginOperator = operatorModel.loginOperator(
                Operator().apply {
                    this.username = username
                    this.password = password
                })
                .doOnSubscribe { if (isViewAttached) view?.showDefaultDialog() }
                .doOnTerminate {
                    if (isViewAttached) {
                        view?.dismissDialog()
                        clearLoginRequest()
                    }
                }

        trackOperatorLogin(loginOperator)
        subscribeLogin(loginOperator)
    }

    override fun attachView(view: OperatorLoginView?) {
        super.attachView(view)
        resumeLoginOperator()
    }

    /**
     * Clears the tracked login request
     */
    fun clearLoginRequest() {
        clearExtra(CacheKey.OPERATOR_LOGIN.value)
    }

    /**
     * Resumes an operator login operation
     */
    fun resumeLoginOperator() {
        if (hasExtra(CacheKey.OPERATOR_LOGIN.value)) {
            disposeAll()

            val loginOperator = getExtra(CacheKey.OPERATOR_LOGIN.value) as Flowable<LoginResponse>?
            if (loginOperator != null) {
                subscribeLogin(loginOperator)
            }
        }
    }

    /**
     * Subscribes to the login operation result
     */
    fun subscribeLogin(loginOperator: Flowable<LoginResponse>) {
        val loginOperatorSubscription = loginOperator.subscribe({ loginResponse ->
            if (loginResponse.isSuccess()) {
                if (isViewAttached) {
                    clearLoginRequest()

                    view?.onValidationReset()
                    view?.onRequestCompleted()
                    view?.showOperatorLoggedIn()
                }
            } else {
                handleResponse(loginResponse)
            }
        }, { onError(it) })

        addDisposable(loginOperatorSubscription)
    }
}
