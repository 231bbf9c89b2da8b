/*
 * Declares two Retrofit POST endpoints for reports: each sends its request object as the JSON body
 * and emits the decoded reply as an RxJava Flowable.
 */
package net.galvalia.phoenix.data.remote.main.report.retrofit

import io.reactivex.Flowable

import net.galvalia.phoenix.data.remote.main.report.model.TransactionHistoryRequest
import net.galvalia.phoenix.data.remote.main.report.model.TransactionHistoryResponse
import net.galvalia.phoenix.data.remote.main.report.model.TransactionReprintRequest
import net.galvalia.phoenix.data.remote.main.report.model.TransactionReprintResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface RetrofitReportService {
    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL of the Retrofit
     * instance.
     */
    @POST("transactionHistoryQuery")
    fun getTransactionHistory(
        @Body request: TransactionHistoryRequest
    ): Flowable<TransactionHistoryResponse>

    @POST("transactionReprint")
    fun reprintTransaction(
        @Body request: TransactionReprintRequest
    ): Flowable<TransactionReprintResponse>
}
