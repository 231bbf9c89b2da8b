/*
 * Ties reset-request validation for PasswordResetView and PasswordResetApi to one call that takes
 * the reset request.
 */
package app.passwordreset

import app.validation.Validatable
import net.galvalia.phoenix.data.remote.auth.dto.RequestPasswordReset

interface PasswordResetPresenter : Validatable<PasswordResetView, PasswordResetApi> {
    fun requestPasswordReset(requestPasswordReset: RequestPasswordReset)
}
