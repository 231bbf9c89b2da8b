/*
 * Declares a login request built from Login details, on top of session access.
 */
package app.login5

import io.reactivex.Flowable
import net.galvalia.phoenix.data.remote.auth.dto.Login
import net.galvalia.phoenix.data.remote.auth.model.LoginResponse
import session.SessionRepository

interface LoginService : SessionRepository {
    fun login(login: Login): Flowable<LoginResponse>
}
