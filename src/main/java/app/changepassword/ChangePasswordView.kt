package app.changepassword

import app.validation2.ValidationCallback

interface ChangePasswordView : ValidationCallback {
    /**
     * Shows an error text; other feedback comes through inherited ValidationCallback members.
     */
    fun showErrorMessage(message: String)
}
