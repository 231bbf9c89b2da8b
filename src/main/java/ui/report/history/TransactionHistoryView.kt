/*
 * View contract for transaction history: supplies the current product and shows an empty state, a
 * full list, or appended items.
 */
package ui.report.history

import app.ui.base.BaseView
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import net.galvalia.phoenix.ui.main.report.history.model.dto.TransactionHistoryItem

interface TransactionHistoryView : BaseView {

    fun getProduct(): Product?

    fun showEmptyState()

    fun showHistory(items: ArrayList<TransactionHistoryItem>?)

    fun appendHistory(items: ArrayList<TransactionHistoryItem>?)

}
