/*
 * Adds an operator through the remote API for the current session. When the server reports
 * success, it stores the returned operators with their privileges and saves the operator's
 * credentials with a hashed password. addOperator wraps the whole chain, from session to request
 * to storage, in the retry handler and runs it on the supplied schedulers. An unsuccessful
 * response is emitted as a normal item rather than as an error, so only thrown errors reach the
 * retry handler.
 */
package app.operator5

import operator.storage.OperatorStorage
import app.operator9.OperatorApi
import app.session.SessionStorage
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.functions.Function
import net.galvalia.phoenix.data.remote.main.operator.dto.Operator
import net.galvalia.phoenix.data.remote.main.operator.model.AddOperatorRequest
import net.galvalia.phoenix.data.remote.main.operator.model.AddOperatorResponse
import net.galvalia.phoenix.data.storage.auth.dto.Session
import operator.OperatorModel
import org.reactivestreams.Publisher
import retry.RetryPolicy
import security.PasswordHasher
import session.SessionRepositoryImpl

class AddOperatorPresenter(
        authStorage: SessionStorage,
        private val operatorStorage: OperatorStorage,
        private val operatorApi: OperatorApi,
        private val subscribeScheduler: Scheduler,
        private val observeScheduler: Scheduler) :
        SessionRepositoryImpl(authStorage), OperatorModel {
    private val retryHandler = RetryPolicy()
    
    override fun addOperator(operator: Operator): Flowable<AddOperatorResponse> {
        // A retry resubscribes from getSession, so each attempt builds a new request with a fresh
        // reference id. singleOrError turns an empty or multi-item result into an error.
        return getSession()!!.flatMap {
            addOperatorForSession(this, operator, it)
        }.retryWhen(retryPolicy())
                .singleOrError()
                .toFlowable()
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
    }
    
    private fun addOperatorForSession(presenter: AddOperatorPresenter,
                                      operator: Operator,
                                      session: Session): Flowable<AddOperatorResponse> {
        val referenceId = presenter.generateRequestReference()
        val username = operator.username
        // A null operatorType throws inside flatMap and reaches the stream as an error.
        val operatorType = operator.operatorType!!
        val password = operator.password
        val request = AddOperatorRequest(session, referenceId, username, operatorType, password)
        return presenter.operatorApi.addOperator(request).toFlowable().flatMap {
            handleAddOperatorResponse(operator, presenter, it)
        }
    }
    
    private fun handleAddOperatorResponse(operator: Operator,
                                          presenter: AddOperatorPresenter,
                                          response: AddOperatorResponse): Flowable<AddOperatorResponse> {
        return when {
            response.isSuccess() -> {
                val password = PasswordHasher.hashPassword(operator.password)
                // The storage steps run in order, operators and privileges first and then
                // credentials, and the response is emitted only after both complete. privileges
                // must not be null on a successful response.
                presenter.operatorStorage.saveOperators(response.operators, response.privileges!!)
                        .andThen(presenter.operatorStorage.saveCredentials(operator, password))
                        .andThen(Flowable.just(response))
            }
            else -> Flowable.just(response)
        }
    }
    
    fun retryPolicy(): Function<Flowable<Throwable>, Publisher<*>> {
        return retryHandler.createRetryHandler()
    }
}
