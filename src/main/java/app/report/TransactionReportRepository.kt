/*
 * Fetches transaction history and requests reprints through the report API, each call bound to the
 * current session from SessionRepositoryImpl. Both methods build a request reference and flatMap
 * the session Flowable into the API call. They then switch schedulers, run the result through a
 * transaction guard and retry through RetryPolicy. publish and autoConnect share the stream, so
 * several subscribers trigger one upstream subscription. If getSession returns null, the methods
 * return null instead of a Flowable.
 */
package app.report

import app.session.SessionStorage
import app.transaction.ResponseTransactionGuard
import app.transaction.WrapperTransactionGuard
import app.transaction2.TransactionType
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.functions.Function
import net.galvalia.phoenix.data.remote.main.report.model.TransactionHistoryRequest
import net.galvalia.phoenix.data.remote.main.report.model.TransactionHistoryResponse
import net.galvalia.phoenix.data.remote.main.report.model.TransactionReprintRequest
import net.galvalia.phoenix.data.remote.main.report.model.TransactionReprintResponse
import net.galvalia.phoenix.data.storage.auth.dto.Session
import net.galvalia.phoenix.ui.main.report.history.model.dto.TransactionHistoryItem
import org.reactivestreams.Publisher
import report.TransactionApi
import retry.RetryPolicy
import session.SessionRepositoryImpl
import ui.report.history.TransactionHistoryInteractor

class TransactionReportRepository(
    authStorage: SessionStorage,
    private val reportApi: TransactionApi,
    private val subscribeScheduler: Scheduler,
    private val observeScheduler: Scheduler
) : SessionRepositoryImpl(authStorage), TransactionHistoryInteractor{


    private val retryHelper = RetryPolicy()


    override fun requestReprint(
        item: TransactionHistoryItem?
    ): Flowable<TransactionReprintResponse>? {
        // Generated once per call, outside the flatMap, so every retry resubscribes with this same
        // request reference.
        val requestRef = generateRequestReference()
        // retryWhen comes after the guard compose, so any error the guard emits also reaches the
        // retry handler. Each retry resubscribes through getSession and the API call.
        return getSession()?.flatMap(Function<Session?, Publisher<TransactionReprintResponse>?> {
            // A null session, item or transactionId makes this let chain yield null, and the elvis
            // below turns that into an empty Flowable that completes without emitting.
            it?.let { session ->
                val reprintRequest = item?.transactionId?.let { transactionId ->
                    TransactionReprintRequest(
                        session,
                        requestRef,
                        transactionId = transactionId,
                        sessionUuidToQuery = session.sessionUuid
                    )
                }
                reprintRequest?.let { it1 ->
                    reportApi.reprintTransaction(
                        it1
                    )
                }
            } ?: Flowable.empty<TransactionReprintResponse>()
        })?.subscribeOn(subscribeScheduler)
            ?.observeOn(observeScheduler)
            ?.compose(WrapperTransactionGuard())
            ?.retryWhen(retryPolicy())
            ?.publish()
            ?.autoConnect()
    }

    /**
     * Builds a new handler from the shared RetryPolicy instance on each call; both streams in this
     * class pass it to retryWhen.
     */
    fun retryPolicy(): Function<Flowable<Throwable>, Publisher<*>> {
        return retryHelper.createRetryHandler()
    }

    /**
     * Same pipeline as requestReprint, but composed with ResponseTransactionGuard instead of
     * WrapperTransactionGuard.
     */
    override fun fetchHistory(type: TransactionType): Flowable<TransactionHistoryResponse>? {
        val requestRef = generateRequestReference()
        return getSession()?.flatMap(Function<Session, Publisher<TransactionHistoryResponse>> {
            // Passes a fixed 100 together with the type's value; the reference made just above is
            // reused across retries, as in requestReprint.
            val parameters = TransactionHistoryRequest(it, requestRef, 100, type.value)
            reportApi.getTransactionHistory(parameters)
        })?.subscribeOn(subscribeScheduler)
            ?.observeOn(observeScheduler)
            ?.compose(ResponseTransactionGuard())
            ?.retryWhen(retryPolicy())
            ?.publish()
            ?.autoConnect()
    }
}
