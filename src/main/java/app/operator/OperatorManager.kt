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
import storage.OperatorStorage

class OperatorManager(
    authStorage: SessionStorage,
    private val operatorStorage: OperatorStorage,
    private val operatorApi: OperatorApi,
    private val subscribeScheduler: Scheduler,
    private val observeScheduler: Scheduler
) : SessionRepositoryImpl(authStorage), OperatorRepository {

    private val retryHelper: RetryPolicy = RetryPolicy()

    /**
     * Storage reads are retried under the shared policy, then the H, S, O and A steps run with
     * both schedulers.
     */
    override fun getOperators() = operatorStorage.getOperators()
        .retryWhen(retryPolicy())
        .H()
        .S()
        .O(subscribeScheduler)
        .A(observeScheduler)

    /**
     * Throws when no session exists. The request carries a fresh reference and the operator's
     * username.
     */
    override fun removeOperator(operator: Operator) = getSession()!!.t { session ->
        operatorApi.removeOperator(
            RemoveOperatorRequest(
                session!!,
                generateRequestReference(),
                operator.username
            )
        ).t { response ->
            operatorStorage.saveOperators(response.operators, response.privileges!!).e()
            Flowable.just(response)
        }
    }.retryWhen(retryPolicy()).H().S().O(subscribeScheduler).A(observeScheduler)

    /**
     * Each call builds a new handler from the single retryHelper.
     */
    fun retryPolicy() = retryHelper.createRetryHandler()

}
