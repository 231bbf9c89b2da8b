/*
 * Fetches a login token for a user name and uses it to fill in the Freshchat user profile, then
 * shows the country tag in the view. It can also read back the last login name for display. Both
 * flows subscribe through addDisposable and send failures to onError.
 */
package help

import android.text.TextUtils
import app.country.Country
import app.errors.AppError
import app.errors.ErrorLogger
import app.login3.LoginModel
import app.login3.LoginPresenter
import app.login3.LoginView
import com.freshchat.consumer.sdk.Freshchat
import com.freshchat.consumer.sdk.FreshchatUser
import com.freshchat.consumer.sdk.exception.MethodNotAllowedException
import presenter.AbstractPresenter
import presenter.isViewAttached

class HelpPresenter(private val helpModel: LoginModel)
    : AbstractPresenter<LoginView, LoginModel>(helpModel), LoginPresenter {

    override fun login(username: String, country: Country?) {

        // The view is checked here and again in updateFreshchatUser, because it may detach while
        // the token request is in flight.
        if (!isViewAttached) {
            return
        }

        addDisposable(helpModel.fetchLoginToken(username)
                .subscribe(
                        { serial -> onSerialFetched(username, country, serial) },
                        { error -> onSerialError(error) }
                ))
    }

    private fun onSerialFetched(userName: String, country: Country?, firebaseToken: String) {
        updateFreshchatUser(userName, firebaseToken, country)
    }

    private fun onSerialError(error: Throwable) {
        onError(error)
    }

    override fun resetLogin() {
        val appIdStream = helpModel.getLastLoginName()
        addDisposable(appIdStream?.subscribe(
                { appId -> onAppIdLoaded(appId) }, { error -> onAppIdError(error) }
        ))
    }

    private fun onAppIdLoaded(userName: String) {
        if (isViewAttached) {
            view!!.showMessage(userName)
        }
    }

    private fun onAppIdError(error: Throwable) {
        onError(error)
    }

    private fun updateFreshchatUser(userName: String, firebaseInstanceId: String, country: Country?) {
        if (!isViewAttached) {
            return
        }

        // The user name is preferred as the first name, and the token is used only when the name
        // is empty. For example, ("", "abc") sets "abc", and two empty strings leave the first
        // name unchanged.
        var freshchatUser: FreshchatUser = Freshchat.getInstance(view!!.activity).user
        if (!TextUtils.isEmpty(userName)) {
            freshchatUser.firstName = userName
        } else if (!TextUtils.isEmpty(firebaseInstanceId)) {
            freshchatUser.firstName = firebaseInstanceId
        }

        // A failure to set the user is logged and not passed to onError, so the country tag is
        // still shown.
        try {
            Freshchat.getInstance(view!!.activity).user = freshchatUser
        } catch (ex: MethodNotAllowedException) {
            ErrorLogger.logError(AppError.GenericError(ex))
        }

        // The list always holds exactly one entry, which is null when no country was given.
        val userNames: MutableList<String?> = mutableListOf(country?.tag)
        view!!.showUsernames(userNames)
    }
}
