/*
 * Presenter contract joining TransactionHistoryView and TransactionHistoryInteractor. It receives
 * type selection, reprint requests for a product and item, and history refresh.
 */
package ui.report.history

import app.transaction2.TransactionType
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import net.galvalia.phoenix.ui.main.report.history.model.dto.TransactionHistoryItem
import presenter.BasePresenter

interface TransactionHistoryPresenter : BasePresenter<TransactionHistoryView, TransactionHistoryInteractor> {

    fun onTransactionTypeSelected(type: TransactionType)

    fun onReprintRequested(product: Product?, item: TransactionHistoryItem?)

    fun onHistoryRefresh()
}
