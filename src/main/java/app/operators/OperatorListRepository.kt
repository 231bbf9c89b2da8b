/*
 * Serves operator-picker data: stored operators with a default entry prepended and the logged-in
 * one flagged, plus the auto-logout setting and the last operator name. getOperators copies the
 * stored list, inserts the default operator at index 0, blocks on the first session value to mark
 * the matching username, retries via RetryPolicy, emits only the first list, and runs on the
 * injected schedulers.
 */
package app.operators

import app.session.SessionStorage
import app.settings2.SettingsStore
import io.reactivex.Flowable
import io.reactivex.Scheduler
import net.galvalia.phoenix.data.remote.main.operator.dto.Operator
import operatorlist.OperatorListContract
import operator.storage.OperatorStorage
import retry.RetryPolicy
import session.SessionRepositoryImpl

class OperatorListRepository(private val authStorage: SessionStorage,
                             private val deviceStorage: SettingsStore,
                             private val operatorStorage: OperatorStorage,
                             private val subscribeScheduler: Scheduler,
                             private val observeScheduler: Scheduler)
    : SessionRepositoryImpl(authStorage), OperatorListContract {

    private val retryHandler = RetryPolicy()

    fun retryPolicy() = retryHandler.createRetryHandler()

    override fun getOperators(): Flowable<List<Operator>> {
        return operatorStorage.getOperators()
            .flatMap { stored -> val list = stored.toMutableList()
                // Insert default operator
                val o = Operator()
                o.username = ""
                o.isDefaultOperator = true
                // Index 0 puts the default entry first; stored [a, b] becomes [default, a, b].
                list.add(0, o)
                // Check for an operator that may be logged in
                getSession()!!.blockingFirst()!!.let {
                    if (it.loggedInOperator != null) {
                        // The scan also covers the default entry, since it is inserted before this
                        // check.
                        list.forEach { o ->
                            if (o.username == it.loggedInOperator!!.username) {
                                o.isOperatorLoggedIn = true
                            }
                        }
                    }
                }

                Flowable.just<List<Operator>>(list)
            }
            .retryWhen(retryPolicy())
            .firstElement()
            .toFlowable()
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)
    }

    override fun isAutoLogoutEnabled(): Flowable<Boolean> {
        // This and getLastOperator pass straight through, with no retry, first-element limit or
        // scheduler switch.
        return deviceStorage.isAutoLogoutEnabled()
    }

    override fun getLastOperator(): Flowable<String> {
        return authStorage.getLastOperator()
    }
}
