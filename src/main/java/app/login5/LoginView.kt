package app.login5

import app.common.AlertShower
import app.validation2.ValidationCallback

/**
 * Responsible for displaying UI components for the act of logging in
 */
interface LoginView : ValidationCallback, AlertShower {

    /**
     * Called once the login has succeeded
     */
    fun onLoginSucceeded()

    fun onRequestCompleted() {}

    /**
     * Show the ui with the message
     */
    override fun showError(message: String?)
}
