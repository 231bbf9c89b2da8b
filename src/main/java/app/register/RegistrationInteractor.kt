package app.register

import android.content.Context
import app.transaction.ResponseTransactionGuard
import auth.AuthApi
import base.reference.ReferenceBase
import io.reactivex.Flowable
import io.reactivex.Scheduler
import net.galvalia.phoenix.data.remote.auth.dto.Register
import net.galvalia.phoenix.data.remote.model.BaseResponse
import register.RegisterRemoteSource

/**
 * Sends a registration through the auth API; a response the server marks as failed arrives as an error.
 */
class RegistrationInteractor(
    private val applicationContext: Context,
    private val authApi: AuthApi,
    private val subscribeScheduler: Scheduler,
    private val observeScheduler: Scheduler
) : ReferenceBase(), RegisterRemoteSource {

    override fun register(details: Register): Flowable<BaseResponse> =
        authApi.register(details)
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)
            .compose(ResponseTransactionGuard())
}
