package app.login5

import app.common.AlertShower
import app.validation2.ValidationCallback

/**
 * Responsible for displaying UI components for the act of logging in
 */
interface LoginView : ValidationCallback, AlertShower {

    /**
     * Update the login progress UI
     */
    fun hideProgress3()

    fun onRequestCompleted() {}

    /**
     * Show the ui with the message
     */
    override fun showError(message: String?)
}
