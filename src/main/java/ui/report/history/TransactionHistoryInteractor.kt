/*
 * Data-access contract for transaction history: fetches history for a transaction type and
 * requests a reprint of one item, each as a nullable Flowable, on top of SessionRepository.
 */
package ui.report.history

import app.transaction2.TransactionType
import io.reactivex.Flowable
import net.galvalia.phoenix.data.remote.main.report.model.TransactionHistoryResponse
import net.galvalia.phoenix.data.remote.main.report.model.TransactionReprintResponse
import net.galvalia.phoenix.ui.main.report.history.model.dto.TransactionHistoryItem
import session.SessionRepository

interface TransactionHistoryInteractor : SessionRepository {
    fun fetchHistory(type: TransactionType): Flowable<TransactionHistoryResponse>?
    fun requestReprint(item: TransactionHistoryItem?): Flowable<TransactionReprintResponse>?
}
