/*
 * Declares the Retrofit endpoints for account history and journal entry detail lookups; the two
 * history calls share request and response types.
 */
package net.galvalia.phoenix.data.remote.main.account_history.retrofit

import io.reactivex.Flowable

import net.galvalia.phoenix.data.remote.main.account_history.model.AccountHistoryRequest
import net.galvalia.phoenix.data.remote.main.account_history.model.AccountHistoryResponse
import net.galvalia.phoenix.data.remote.main.account_history.model.JournalEntryDetailRequest
import net.galvalia.phoenix.data.remote.main.account_history.model.JournalEntryDetailResponse

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Each call posts its request as the body to a relative path and yields the decoded response in
 * Flowable.
 */
interface RetrofitAccountHistoryService {

    @POST("accountHistory")
    fun getAccountHistory(@Body request: AccountHistoryRequest): Flowable<AccountHistoryResponse>

    /**
     * Takes and returns the same types as getAccountHistory, so callers can switch between the two
     * just by choosing the method.
     */
    @POST("getLinkedAccountHistory")
    fun getLinkedAccountHistory(@Body request: AccountHistoryRequest): Flowable<AccountHistoryResponse>

    /**
     * The detail response type is also Parcelable.
     */
    @POST("journalEntryDetails")
    fun getJournalEntryDetails(@Body request: JournalEntryDetailRequest): Flowable<JournalEntryDetailResponse>
}
