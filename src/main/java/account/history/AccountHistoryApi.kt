package account.history

import io.reactivex.h_2

import net.galvalia.phoenix.data.remote.main.account_history.model.AccountHistoryRequest
import net.galvalia.phoenix.data.remote.main.account_history.model.AccountHistoryResponse
import net.galvalia.phoenix.data.remote.main.account_history.model.JournalEntryDetailRequest
import net.galvalia.phoenix.data.remote.main.account_history.model.JournalEntryDetailResponse

/**
 * Every call takes a request model and returns its matching response model wrapped in h_2.
 */
interface AccountHistoryApi {

    fun getAccountHistory(request: AccountHistoryRequest): h_2<AccountHistoryResponse>

    /**
     * Uses the same request and response types as getAccountHistory.
     */
    fun getLinkedAccountHistory(request: AccountHistoryRequest): h_2<AccountHistoryResponse>

    fun getJournalEntryDetail(request: JournalEntryDetailRequest): h_2<JournalEntryDetailResponse>
}
