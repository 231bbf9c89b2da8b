package login2

import presenter.BasePresenter

/**
 * Login presenter, tied to LoginView and LoginRouter through BasePresenter.
 */
interface LoginPresenter : BasePresenter<LoginView, LoginRouter> {
	fun loadOperators()
	fun submitCredentials(username: String?, password: String?)
	fun onRetryRequested()
	fun onLoginSucceeded()
	fun onLogoutRequested()
}
