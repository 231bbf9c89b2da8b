package app.passwordreset

import base.reference.ReferenceContract
import io.reactivex.Flowable
import net.galvalia.phoenix.data.remote.auth.dto.RequestPasswordReset
import net.galvalia.phoenix.data.remote.model.BaseResponse

/**
 * Contract for sending a password reset request, answered with a BaseResponse in Flowable.
 */
interface PasswordResetApi: ReferenceContract {
    fun requestPasswordReset(requestPasswordReset: RequestPasswordReset): Flowable<BaseResponse>
}
