package resetpassword

import app.validation2.ValidationCallback

/**
 * It has no members of its own, and validation results arrive through ValidationCallback.
 */
interface ResetPasswordView : ValidationCallback{
    fun showResetSuccess()

    fun navigateToLogin()
}
