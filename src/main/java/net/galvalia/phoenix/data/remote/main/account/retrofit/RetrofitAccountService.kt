/*
 * Declares the account endpoint: changePassword posts a ChangePasswordRequest as the request body
 * and emits the server's BaseResponse through a Flowable.
 */
package net.galvalia.phoenix.data.remote.main.account.retrofit

import io.reactivex.Flowable

import net.galvalia.phoenix.data.remote.main.account.model.ChangePasswordRequest
import net.galvalia.phoenix.data.remote.model.BaseResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface RetrofitAccountService {

    @POST("changePassword")
    fun changePassword(
            @Body request: ChangePasswordRequest
    ): Flowable<BaseResponse>

}
