package app.login5

import app.validation.Validatable
import net.galvalia.phoenix.data.remote.auth.dto.Login

/**
 * Manages the business logic of logging in
 */
interface LoginPresenter : Validatable<LoginView, LoginService> {
    /**
     * Attempt a login with the given login details
     */
    fun login(login: Login)
}
