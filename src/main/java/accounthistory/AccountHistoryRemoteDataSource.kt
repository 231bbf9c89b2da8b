/*
 * Implements AccountHistoryApi by forwarding each request unchanged to the Retrofit service.
 * Callers receive the service's Flowable as is, with no caching, mapping or threading added here.
 */
package accounthistory

import account.history.AccountHistoryApi
import io.reactivex.Flowable
import net.galvalia.phoenix.data.remote.main.account_history.model.AccountHistoryRequest
import net.galvalia.phoenix.data.remote.main.account_history.model.AccountHistoryResponse
import net.galvalia.phoenix.data.remote.main.account_history.model.JournalEntryDetailRequest
import net.galvalia.phoenix.data.remote.main.account_history.model.JournalEntryDetailResponse
import net.galvalia.phoenix.data.remote.main.account_history.retrofit.RetrofitAccountHistoryService

/**
 * Holds no state of its own; the injected service makes the network calls.
 */
class AccountHistoryRemoteDataSource(private val retrofitService: RetrofitAccountHistoryService) :
    AccountHistoryApi {

    override fun getJournalEntryDetail(request: JournalEntryDetailRequest): Flowable<JournalEntryDetailResponse> =
        retrofitService.getJournalEntryDetails(request)

    override fun getAccountHistory(request: AccountHistoryRequest): Flowable<AccountHistoryResponse> =
        retrofitService.getAccountHistory(request)

    /**
     * Takes the same request type as getAccountHistory and differs only in which service endpoint
     * it calls.
     */
    override fun getLinkedAccountHistory(request: AccountHistoryRequest): Flowable<AccountHistoryResponse> =
        retrofitService.getLinkedAccountHistory(request)

}
