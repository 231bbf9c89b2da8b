/*
 * Implements TransactionApi by passing each request unchanged to the Retrofit report service and
 * returning that service's Flowable as is.
 */
package report.data

import io.reactivex.Flowable
import net.galvalia.phoenix.data.remote.main.report.model.TransactionHistoryRequest
import net.galvalia.phoenix.data.remote.main.report.model.TransactionHistoryResponse
import net.galvalia.phoenix.data.remote.main.report.model.TransactionReprintRequest
import net.galvalia.phoenix.data.remote.main.report.model.TransactionReprintResponse
import net.galvalia.phoenix.data.remote.main.report.retrofit.RetrofitReportService
import report.TransactionApi

class ReportRepositoryImpl(private val retrofitReportService: RetrofitReportService) :
    TransactionApi {
    /**
     * No threading, mapping or error handling is added here, so callers choose schedulers and
     * handle failures of the returned stream themselves.
     */
    override fun reprintTransaction(request: TransactionReprintRequest): Flowable<TransactionReprintResponse> {
        return retrofitReportService.reprintTransaction(request)
    }

    override fun getTransactionHistory(request: TransactionHistoryRequest): Flowable<TransactionHistoryResponse> {
        return retrofitReportService.getTransactionHistory(request)
    }
}
