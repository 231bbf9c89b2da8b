/*
 * Declares the report calls for transaction history and reprints, each taking a request model and
 * returning a Flowable of its response model.
 */
package report

import io.reactivex.Flowable
import net.galvalia.phoenix.data.remote.main.report.model.TransactionHistoryRequest
import net.galvalia.phoenix.data.remote.main.report.model.TransactionHistoryResponse
import net.galvalia.phoenix.data.remote.main.report.model.TransactionReprintRequest
import net.galvalia.phoenix.data.remote.main.report.model.TransactionReprintResponse

interface TransactionApi {

    fun getTransactionHistory(
        request: TransactionHistoryRequest): Flowable<TransactionHistoryResponse>

    fun reprintTransaction(request: TransactionReprintRequest): Flowable<TransactionReprintResponse>

}
