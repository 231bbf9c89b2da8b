/*
 * Implements AccountService by passing the password change request unchanged to the
 * Retrofit-backed service and returning its Flowable, with no scheduling or error handling of its
 * own.
 */
package app.account

import account.AccountService
import io.reactivex.Flowable
import net.galvalia.phoenix.data.remote.main.account.model.ChangePasswordRequest
import net.galvalia.phoenix.data.remote.main.account.retrofit.RetrofitAccountService
import net.galvalia.phoenix.data.remote.model.BaseResponse

class AccountRepository(private val retrofitAccountService: RetrofitAccountService) :
    AccountService {

    override fun changePassword(
        changePasswordRequest: ChangePasswordRequest
    ): Flowable<BaseResponse> {
        return retrofitAccountService.changePassword(changePasswordRequest)
    }
}
