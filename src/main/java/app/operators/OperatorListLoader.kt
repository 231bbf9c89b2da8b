/*
 * Loads the stored operator list once and flags the operator matching the session's logged-in
 * user. getOperators reads OperatorStorage, blocks on the first session value inside flatMap to
 * compare usernames, retries through RetryPolicy's handler, then keeps only the first list,
 * running work and delivery on the two injected schedulers.
 */
package app.operators

import app.session.SessionStorage
import io.reactivex.Flowable
import io.reactivex.Scheduler
import net.galvalia.phoenix.data.remote.main.operator.dto.Operator
import operatorlist.OperatorLoaderContract
import operator.storage.OperatorStorage
import retry.RetryPolicy
import session.SessionRepositoryImpl

class OperatorListLoader(authStorage: SessionStorage?,
                         private val operatorStorage: OperatorStorage,
                         private val subscribeScheduler: Scheduler,
                         private val observeScheduler: Scheduler)
    : SessionRepositoryImpl(authStorage), OperatorLoaderContract {

    private val retryHandler = RetryPolicy()

    /**
     * Builds a fresh retry handler on each call.
     */
    fun retryPolicy() = retryHandler.createRetryHandler()

    override fun getOperators(): Flowable<List<Operator>> {
        return operatorStorage.getOperators()
            .flatMap { list ->

                // Check for an operator that may be logged in
                getSession()!!.blockingFirst()!!.let {
                    // Flags are set on the emitted Operator objects in place rather than on
                    // copies.
                    if (it.loggedInOperator != null) {
                        list.forEach { o ->
                            if (o.username == it.loggedInOperator!!.username) {
                                o.isOperatorLoggedIn = true
                            }
                        }
                    }
                }

                Flowable.just(list)
            }
            .retryWhen(retryPolicy())
            .firstElement()
            .toFlowable()
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)
    }
}
