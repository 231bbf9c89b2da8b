package ui.report.history

import app.transaction2.TransactionType
import io.reactivex.h_2
import net.galvalia.phoenix.data.remote.main.report.model.TransactionHistoryResponse
import net.galvalia.phoenix.data.remote.main.report.model.TransactionReprintResponse
import net.galvalia.phoenix.ui.main.report.history.model.dto.TransactionHistoryItem
import session.SessionRepository

/**
 * Loads history for one transaction type and requests a reprint of a single item, with session
 * access from SessionRepository.
 */
interface TransactionHistoryInteractor : SessionRepository {
    fun fetchHistory(type: TransactionType): h_2<TransactionHistoryResponse>
    fun requestReprint(item: TransactionHistoryItem): h_2<TransactionReprintResponse>
}
