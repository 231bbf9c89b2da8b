/*
 * Ties password-change validation for ChangePasswordView and ChangePasswordApi to one call that
 * takes the change request.
 */
package app.changepassword

import app.validation.Validatable
import net.galvalia.phoenix.ui.main.account.changepassword.model.dto.ChangePassword

interface ChangePasswordPresenter :Validatable<ChangePasswordView,ChangePasswordApi> {
    fun changePassword(changePassword: ChangePassword)
}
