/*
 * Presenter contract for an operator login from a username and password.
 */
package app.login5

import app.validation.Validatable

interface OperatorLoginPresenter : Validatable<OperatorLoginView, OperatorLoginService> {

    fun login(username: String, password: String)

}
