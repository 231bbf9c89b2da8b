package app.login5

import app.validation2.ValidationCallback

/**
 * Responsible for displaying UI components for the act of logging in
 */
interface LoginView : ValidationCallback {

    /**
     * Update the login progress UI
     */
    fun hideProgress()

    /**
     * Show the ui with the message
     */
    fun showError(message: String)
}
