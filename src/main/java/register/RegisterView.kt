/*
 * Registration view contract that adds success and home-navigation callbacks to validation
 * feedback.
 */
package register

import app.validation2.ValidationCallback

interface RegisterView : ValidationCallback {
    fun showRegisterSuccess()

    fun navigateHome()
}
