/*
 * Submits a client activation through AuthApi and returns the reply as a shared, retried Flowable.
 * Threading is set by the injected schedulers, and retry behaviour comes from RetryPolicy.
 */
package app.auth.activation

import auth.AuthApi
import app.auth4.ActivateClientApi
import app.transaction.ResponseTransactionGuard
import io.reactivex.Flowable
import io.reactivex.Scheduler
import net.galvalia.phoenix.data.remote.auth.dto.ActivateClient
import net.galvalia.phoenix.data.remote.auth.model.ActivateClientResponse
import base.reference.ReferenceBase
import retry.RetryPolicy

class ClientActivationRepository(
    private val authApi: AuthApi,
    private val subscribeScheduler: Scheduler,
    private val observeScheduler: Scheduler
) : ReferenceBase(), ActivateClientApi {

    private val retryPolicyBuilder = RetryPolicy()

    override fun activateClient(activateClient: ActivateClient): Flowable<ActivateClientResponse> {
        // The guard is composed before retryWhen, so errors it raises are retried too.
        // publish().autoConnect() subscribes upstream once, when the first subscriber arrives, and
        // shares that single call with later subscribers.
        return authApi.activateClient(activateClient)
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)
            .compose(ResponseTransactionGuard())
            .retryWhen(retryPolicy())
            .publish()
            .autoConnect()
    }

    /**
     * Asks the builder for a retry handler on each call.
     */
    fun retryPolicy() = retryPolicyBuilder.createRetryHandler()
}
