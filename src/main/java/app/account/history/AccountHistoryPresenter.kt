package app.account.history

import io.reactivex.Flowable
import net.galvalia.phoenix.data.remote.main.account_history.model.AccountHistoryResponse
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import session.SessionRepository

/**
 * Account history presenter interface
 */
interface AccountHistoryPresenter : SessionRepository {
    /**
     * Fetch the account history
     */
    fun fetchAccountHistory(
        productId: Long,
        accountNumber: String?,
        pageNumber: Int,
        startDateFilterParam: String?,
        endDateFilterParam: String?,
        journalTypeFilterParam: String?,
        lastJournalReference: String?
    ): Flowable<AccountHistoryResponse>?

    /**
     * Get a product by its id
     */
    fun getProduct(productId: String?): Product?
    /**
     * Get the account number
     */
    fun getAccountNumber(): String

    fun getCurrency(): String?
}
