package app.passwordreset

import base.reference.ReferenceContract
import io.reactivex.h_2
import net.galvalia.phoenix.data.remote.auth.dto.RequestPasswordReset
import net.galvalia.phoenix.data.remote.model.BaseResponse

/**
 * Contract for sending a password reset request, answered with a BaseResponse in h_2.
 */
interface PasswordResetApi: ReferenceContract {
    fun requestPasswordReset(requestPasswordReset: RequestPasswordReset): h_2<BaseResponse>
}
