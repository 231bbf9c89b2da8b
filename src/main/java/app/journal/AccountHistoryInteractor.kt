/*
 * Fetches the detail of one journal entry by turning each session from the inherited getSession
 * stream into a request to accountHistoryApi. getJournalEntryDetail builds that chain, runs it on
 * the two injected schedulers, retries it through the retry handler and shares one upstream among
 * subscribers; when getSession gives null, the caller gets null instead of a stream. getProduct
 * looks a product up in the repository by the text form of its id.
 */
package app.journal

import account.history.AccountHistoryApi
import app.session.SessionStorage
import io.reactivex.Flowable
import io.reactivex.Scheduler
import app.journal.detail.JournalDetailModel
import net.galvalia.phoenix.data.remote.main.account_history.model.JournalEntryDetailRequest
import net.galvalia.phoenix.data.remote.main.account_history.model.JournalEntryDetailResponse
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import net.galvalia.phoenix.data.storage.auth.dto.Session
import product2.ProductRepository
import retry.RetryPolicy
import session.SessionRepositoryImpl

class AccountHistoryInteractor(
    authStorage: SessionStorage,
    private val accountHistoryApi: AccountHistoryApi,
    private val productStorage: ProductRepository,
    private val subscribeScheduler: Scheduler,
    private val observeScheduler: Scheduler): SessionRepositoryImpl(authStorage), JournalDetailModel {

    private val retryPolicyFactory = RetryPolicy()

    private fun requestJournalEntryDetail(journalReference: String?, requestReference: String, productId: Long?, session: Session?)
            : Flowable<JournalEntryDetailResponse>?
    {
        // A null journal reference makes no request; the caller replaces this null with an empty
        // Flowable, so the stream completes without emitting.
        if(journalReference == null) {return null}

        // The session must be non-null, since the !! throws otherwise; a null productId is sent as
        // the text "null".
        val request = JournalEntryDetailRequest(session!!, requestReference, productId.toString(), journalReference)
        return accountHistoryApi.getJournalEntryDetail(request)
    }

    override fun getJournalEntryDetail(productId: Long?, journalReference: String?): Flowable<JournalEntryDetailResponse>? {
        // Created once per call, outside the chain, so every retry resends the same reference.
        val requestReference = generateRequestReference()

        // publish().autoConnect() connects on the first subscriber and shares that one request
        // with later subscribers; also returns the finished chain straight out of the function.
        getSession()?.flatMap { s ->
            requestJournalEntryDetail(
                journalReference,
                requestReference,
                productId,
                s) ?: Flowable.empty<JournalEntryDetailResponse>()
        }
            ?.subscribeOn(subscribeScheduler)
            ?.observeOn(observeScheduler)
            ?.retryWhen(retryPolicy())
            ?.publish()
            ?.autoConnect()
            ?.also { result -> return result }

        return null
    }

    override fun getProduct(productId: Long?): Product? = productStorage.getProductById(productId.toString())

    fun retryPolicy() = retryPolicyFactory.createRetryHandler()
}
