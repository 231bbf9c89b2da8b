/*
 * Presenter contract for logging in with a username and optional Country, and for resetting the
 * login.
 */
package app.login3

import app.country.Country
import presenter.BasePresenter

interface LoginPresenter : BasePresenter<LoginView,LoginModel> {
    fun login(username:String,country: Country?)
    fun resetLogin()
}
