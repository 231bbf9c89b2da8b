package app.login5

import app.validation2.ValidationCallback

/**
 * Gets validation callbacks, and beyond those only needs to report a successful operator login.
 */
interface OperatorLoginView : ValidationCallback {

    fun showOperatorLoggedIn()

    fun showShortUsername()

    fun hideShortUsername()

    fun onRequestCompleted()

}
