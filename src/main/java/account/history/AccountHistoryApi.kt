/*
 * Declares the reactive calls for reading account history, linked-account history and journal
 * entry details; the two history calls share one request and response pair, so a caller can switch
 * between them without changing models.
 */
package account.history

import io.reactivex.Flowable

import net.galvalia.phoenix.data.remote.main.account_history.model.AccountHistoryRequest
import net.galvalia.phoenix.data.remote.main.account_history.model.AccountHistoryResponse
import net.galvalia.phoenix.data.remote.main.account_history.model.JournalEntryDetailRequest
import net.galvalia.phoenix.data.remote.main.account_history.model.JournalEntryDetailResponse

/**
 * Every call takes a request model and returns its matching response model wrapped in Flowable.
 */
interface AccountHistoryApi {

    fun getAccountHistory(request: AccountHistoryRequest): Flowable<AccountHistoryResponse>

    fun getLinkedAccountHistory(request: AccountHistoryRequest): Flowable<AccountHistoryResponse>

    /**
     * Journal entry details use their own request and response pair, separate from the history
     * models.
     */
    fun getJournalEntryDetail(request: JournalEntryDetailRequest): Flowable<JournalEntryDetailResponse>
}
