/*
 * View contract for login: shows usernames, whose entries may be null, and shows a message.
 */
package app.login3

import app.ui.base.BaseView

interface LoginView:BaseView {
   fun showUsernames(usernames:List<String?>)
    fun showMessage(message:String)
}
