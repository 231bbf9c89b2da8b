/*
 * Sends a confirmation request for the current session and returns a shared, retried stream of
 * ResponseMap while filling a transaction log. requestConfirmation reads the session, builds the
 * request with a fresh reference, and wraps the call with scheduling, log hooks, a transaction
 * guard and the RetryPolicy handler. confirmBusTicketPayment makes the same call with no previous
 * confirmation number.
 */
package app.confirmation2

import confirmation2.ConfirmationService as ConfirmationApi
import app.session.SessionStorage
import app.transaction.WrapperTransactionGuard
import io.reactivex.Flowable
import io.reactivex.Scheduler
import org.reactivestreams.Publisher
import net.galvalia.phoenix.data.remote.main.confirmation.model.ConfirmationRequest
import io.reactivex.functions.Function
import response.ResponseMap
import retry.RetryPolicy
import session.SessionRepositoryImpl
import transactionlog.TransactionLogger
import transactionlog.TransactionStatus

open class ConfirmationPresenter(authStorage: SessionStorage?, private val confirmationApi: ConfirmationApi, private val subscribeScheduler: Scheduler, private val observeScheduler: Scheduler) : SessionRepositoryImpl(authStorage), app.confirmation.ConfirmationService {

    private val retryStrategy = RetryPolicy()

    override fun requestConfirmation(productId:String, confirmationNumber:String, previousConfirmationNumber:String?): Flowable<ResponseMap>? {
        val requestRef = generateRequestReference()
        val txLog = TransactionLogger.createTransactionLog(confirmationNumber, "confirmData")
        // Starts at -1 so the first request signal that reaches doOnRequest records a retry count
        // of 0.
        var retryCount = -1
        // When getSession returns null, the whole method returns null and the log is never
        // written.
        return getSession()?.flatMap { session ->
            txLog.accountNumber = session.accountNumber
            confirmationApi.executeConfirmation(ConfirmationRequest(session, requestRef, productId, confirmationNumber, previousConfirmationNumber))
            }
            ?.subscribeOn(subscribeScheduler)
            ?.observeOn(observeScheduler)
            ?.doOnNext {
                txLog.status = TransactionStatus.SUCCESS
            }
            ?.doOnError {
                txLog.extraMessage = it.message
                txLog.status = TransactionStatus.FAIL
            }
            ?.doOnRequest {
                txLog.retryCount = ++retryCount
            }
            ?.doOnComplete {
                TransactionLogger.logTransactionIfNeeded(txLog)
            }
            ?.doFinally {
                TransactionLogger.logTransactionIfNeeded(txLog)
            }
            ?.compose(WrapperTransactionGuard())
            ?.retryWhen(retryPolicy())
            ?.publish()
            ?.autoConnect()
    }

    fun confirmBusTicketPayment(productId: String, confirmationNumber: String): Flowable<ResponseMap>? {
       return requestConfirmation(productId, confirmationNumber, null)
    }

    fun retryPolicy(): Function<Flowable<Throwable>, Publisher<*>> {
        return retryStrategy.createRetryHandler()
    }

    companion object
}
