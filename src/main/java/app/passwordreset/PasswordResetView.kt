/*
 * UI callbacks for the password reset screen, added on top of ValidationCallback.
 */
package app.passwordreset

import app.validation2.ValidationCallback

interface PasswordResetView : ValidationCallback {
    fun clearFields()

    fun showResetSuccess()

    fun openLogin()
}
