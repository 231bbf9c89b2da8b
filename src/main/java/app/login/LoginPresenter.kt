package app.login

import app.validation.Validatable
import net.galvalia.phoenix.data.remote.auth.dto.Login

/**
 * Drives LoginView and validates its fields through Validatable before any login.
 */
interface LoginPresenter : Validatable<LoginView, LoginRepository> {
    fun showInitialState()

    fun showQaOptions()

    fun setSubmitEnabled(isEnabled: Boolean)

    fun setRememberMe(rememberMe: Boolean)

    /**
     * BaseLoginFragment calls this only after validation succeeds and the location-permission step
     * finishes.
     */
    fun login(request: Login)

    fun showLoginScreen()

    fun showSavedUsernames()

    fun showUsername(username: String)

    fun registerForPush()

    fun fillDefaultCredentials()

    fun showEmptyUsername()

    fun logout()

    fun showOperatorPicker()
}
