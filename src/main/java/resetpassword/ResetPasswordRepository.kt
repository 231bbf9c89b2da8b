package resetpassword

import base.reference.ReferenceContract
import io.reactivex.Flowable
import net.galvalia.phoenix.data.remote.auth.dto.ResetPassword
import net.galvalia.phoenix.data.remote.model.BaseResponse

/**
 * Implementations must satisfy ReferenceContract as well as resetPassword.
 */
interface ResetPasswordRepository : ReferenceContract {
    /**
     * Requests a password reset with the contents of the [resetPassword]
     * parameter.
     *
     * @return returns a Flowable with a [BaseResponse]
     */
    fun resetPassword(resetPassword: ResetPassword) : Flowable<BaseResponse>
}
