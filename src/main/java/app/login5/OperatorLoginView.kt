package app.login5

import app.validation2.ValidationCallback

/**
 * Gets validation callbacks, and beyond those only needs to stop the progress UI.
 */
interface OperatorLoginView : ValidationCallback {

    fun hideProgress2()

    fun showShortUsername()

    fun hideShortUsername()

    fun onRequestCompleted()

}
