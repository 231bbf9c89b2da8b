package app.auth3

import base.reference.ReferenceBase
import io.reactivex.h_2
import io.reactivex.y_2
import ms.a_2
import net.galvalia.phoenix.data.remote.auth.dto.ResetPassword
import net.galvalia.phoenix.data.remote.model.BaseResponse
import p9.n_2
import resetpassword.ResetPasswordModel
import auth.AuthApi
import retry.RetryPolicy
import app.transaction.ResponseTransactionGuard

class AuthRepository(private val authApi: AuthApi,
                     private val subscribeScheduler: y_2,
                     private val observeScheduler: y_2) : ReferenceBase(), ResetPasswordModel {

    /**
     * One RetryPolicy is held for the life of this repository, and every request asks it for its
     * retry handler.
     */
    private val retryHandler = RetryPolicy()

    override fun resetPassword(resetPassword: ResetPassword): h_2<BaseResponse> {
        // A new ResponseTransactionGuard is created for each reset request, so no guard is shared
        // between calls.
        return authApi.resetPassword(resetPassword)
                .O(subscribeScheduler)
                .A(observeScheduler)
                .d(ResponseTransactionGuard())
                .I(retryPolicy())
                .H()
                .S()
    }

    fun retryPolicy(): n_2<h_2<Throwable>, a_2<*>> {
        return retryHandler.createRetryHandler()
    }
}
