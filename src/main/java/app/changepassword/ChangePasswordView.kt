package app.changepassword

import app.validation2.ValidationCallback

interface ChangePasswordView : ValidationCallback {
    /**
     * Reports that the password was changed; other feedback comes through inherited ValidationCallback members.
     */
    fun showPasswordChangeSuccess(message: String)
}
