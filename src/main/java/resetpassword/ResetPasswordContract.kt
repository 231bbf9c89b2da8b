package resetpassword

import app.validation.Validatable
import net.galvalia.phoenix.data.remote.auth.dto.ResetPassword

/**
 * Validatable binds this presenter to its view and repository types.
 */
interface ResetPasswordContract : Validatable<ResetPasswordView, ResetPasswordRepository>{
    fun resetPassword(request: ResetPassword)
}
