/*
 * View contract: validation callbacks plus showing success, the login screen and closing.
 */
package app.auth4

import app.validation2.ValidationCallback

interface ActivateClientView : ValidationCallback {
    fun showActivationSuccess()

    fun showLoginScreen()

    fun finishScreen()
}
