/*
 * Loads paged account history for the signed-in session. fetchAccountHistory reads the session
 * from the inherited store and builds an AccountHistoryRequest in the companion helper. It sends
 * the request through the history API, then applies the given schedulers, the retry handler and
 * one shared subscription. Product lookups answer synchronously, and the account-number and
 * currency lookups do so by blocking on the session stream.
 */
package account.history2

import account.history.AccountHistoryApi
import app.account.history.AccountHistoryPresenter
import app.session.SessionStorage
import io.reactivex.functions.Function as Mapper
import io.reactivex.Flowable
import io.reactivex.Scheduler
import net.galvalia.phoenix.data.remote.main.account_history.model.AccountHistoryRequest
import net.galvalia.phoenix.data.remote.main.account_history.model.AccountHistoryResponse
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import net.galvalia.phoenix.data.storage.auth.dto.Session
import product2.ProductRepository
import org.reactivestreams.Publisher
import retry.RetryPolicy as RetryPolicyFactory
import session.SessionRepositoryImpl

class AccountHistoryRepository(
    authStorage: SessionStorage?,
    accountHistoryApi: AccountHistoryApi,
    private val productStorage: ProductRepository,
    private val subscribeScheduler: Scheduler,
    private val observeScheduler: Scheduler
) : SessionRepositoryImpl(authStorage), AccountHistoryPresenter {
    private val retryPolicyFactory: RetryPolicyFactory? = RetryPolicyFactory()
    private val accountHistoryApi: AccountHistoryApi? = accountHistoryApi

    private fun fetchLinkedHistory(request: AccountHistoryRequest): Flowable<AccountHistoryResponse>? {
        return accountHistoryApi!!.getLinkedAccountHistory(request)
    }

    override fun fetchAccountHistory(
        productId: Long,
        accountNumber: String?,
        pageNumber: Int,
        startDateFilterParam: String?,
        endDateFilterParam: String?,
        journalTypeFilterParam: String?,
        lastJournalReference: String?
    ): Flowable<AccountHistoryResponse>? {
        // The reference is made once per call, before anything subscribes, so every retry and
        // every shared subscriber sends this same reference.
        val requestReference = generateRequestReference()
        // retryWhen sits after flatMap, so a retry reads the session again and rebuilds the
        // request. publish().autoConnect() starts the upstream at the first subscriber and lets
        // later subscribers share it without sending the request again.
        return getSession()
            ?.flatMap { session: Session? ->
                requestAccountHistory(
                    accountNumber,
                    requestReference,
                    productId,
                    journalTypeFilterParam,
                    pageNumber,
                    startDateFilterParam,
                    endDateFilterParam,
                    lastJournalReference,
                    this,
                    session
                )
            }
            ?.subscribeOn(subscribeScheduler)
            ?.observeOn(observeScheduler)
            ?.retryWhen(retryPolicy())
            ?.publish()
            ?.autoConnect()
    }

    override fun getProduct(productId: String?): Product? {
        return productStorage.getProductById(productId)
    }

    /**
     * blockingFirst holds the calling thread until the session stream emits its first value.
     */
    override fun getAccountNumber(): String = getSession()!!.blockingFirst().accountNumber

    override fun getCurrency(): String? {
        return getSession()!!.blockingFirst()!!.getCurrency()
    }

    /**
     * This is the handler that fetchAccountHistory passes to retryWhen; the factory's handler
     * decides when to resubscribe and how often.
     */
    fun retryPolicy(): Mapper<Flowable<Throwable>, Publisher<*>>? {
        return retryPolicyFactory!!.createRetryHandler()
    }

    companion object {
        /**
         * Sent as the page size in every request, so callers only choose the page number and the
         * filters.
         */
        private const val PAGING_SIZE = 20

        private fun requestAccountHistory(
            accountNumber: String?,
            requestReference: String,
            productId: Long,
            journalTypeFilterParam: String?,
            pageNumber: Int,
            startDateFilterParam: String?,
            endDateFilterParam: String?,
            lastJournalReference: String?,
            repository: AccountHistoryRepository,
            session: Session?
        ): Flowable<AccountHistoryResponse>? {
            if (session == null) {
                return null
            }

            // A null accountNumber falls back to the session's own account. The
            // linked-versus-plain choice below still tests the original argument, so this fallback
            // always takes the plain call.
            val requestAccountNumber = accountNumber ?: session.accountNumber
            val historyRequest = AccountHistoryRequest(
                session, requestReference, productId.toString(),
                requestAccountNumber, journalTypeFilterParam, pageNumber,
                PAGING_SIZE, startDateFilterParam, endDateFilterParam,
                lastJournalReference
            )

            // An explicit account number is looked up as a linked account first
            return if (accountNumber != null) {
                // The plain history call is used only when the linked call returns a null stream.
                // An error or an empty result from the linked stream does not fall back.
                repository.fetchLinkedHistory(historyRequest)
                    ?: repository.accountHistoryApi!!.getAccountHistory(historyRequest)
            } else {
                repository.accountHistoryApi!!.getAccountHistory(historyRequest)
            }
        }
    }
}
