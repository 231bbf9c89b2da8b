/*
 * Reads operators from local storage and removes them through the remote API under the stored
 * session. Both streams retry under RetryPolicy and share one upstream subscription via publish
 * and autoConnect. They subscribe on subscribeScheduler and deliver on observeScheduler.
 */
package app.operator

import app.operator9.OperatorApi
import app.session.SessionStorage
import io.reactivex.Flowable
import io.reactivex.Scheduler
import net.galvalia.phoenix.data.remote.main.operator.dto.Operator
import net.galvalia.phoenix.data.remote.main.operator.model.RemoveOperatorRequest
import operator2.OperatorRepository
import retry.RetryPolicy
import session.SessionRepositoryImpl
import operator.storage.OperatorStorage

class OperatorManager(
    authStorage: SessionStorage,
    private val operatorStorage: OperatorStorage,
    private val operatorApi: OperatorApi,
    private val subscribeScheduler: Scheduler,
    private val observeScheduler: Scheduler
) : SessionRepositoryImpl(authStorage), OperatorRepository {

    private val retryHelper: RetryPolicy = RetryPolicy()

    /**
     * Storage reads are retried under the shared policy, then the publish, autoConnect, subscribeOn and observeOn steps run with
     * both schedulers.
     */
    override fun getOperators() = operatorStorage.getOperators()
        .retryWhen(retryPolicy())
        .publish()
        .autoConnect()
        .subscribeOn(subscribeScheduler)
        .observeOn(observeScheduler)

    /**
     * The returned operators and privileges are saved, blocking, before the response is emitted,
     * so subscribers see it only after the save; null privileges throw. A retry starts again from
     * getSession, rebuilding the request with a new reference.
     */
    override fun removeOperator(operator: Operator) = getSession()!!.flatMap { session ->
        operatorApi.removeOperator(
            RemoveOperatorRequest(
                session!!,
                generateRequestReference(),
                operator.username
            )
        ).toFlowable().flatMap { response ->
            operatorStorage.saveOperators(response.operators, response.privileges!!).blockingAwait()
            Flowable.just(response)
        }
    }.retryWhen(retryPolicy()).publish().autoConnect().subscribeOn(subscribeScheduler).observeOn(observeScheduler)

    /**
     * Makes a fresh handler from the one shared RetryPolicy on each call.
     */
    fun retryPolicy() = retryHelper.createRetryHandler()

}
