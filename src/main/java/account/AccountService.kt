/*
 * Declares the password-change call, which emits the server's base response as a Flowable.
 */
package account

import io.reactivex.Flowable

import net.galvalia.phoenix.data.remote.main.account.model.ChangePasswordRequest
import net.galvalia.phoenix.data.remote.model.BaseResponse

interface AccountService {
    fun changePassword(changePasswordRequest: ChangePasswordRequest): Flowable<BaseResponse>
}
