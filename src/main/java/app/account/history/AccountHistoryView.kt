package app.account.history

import android.widget.EditText
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import presenter.BasePresenter

/**
 * Account history view interface
 */
interface AccountHistoryView : BasePresenter<AccountHistoryListView, AccountHistoryPresenter> {
    /**
     * Load the account history for the requested account
     */
    fun loadHistory(
        accountNumber: String?,
        productId: Long,
        pageNumber: Int,
        startDateFilterParam: String?,
        endDateFilterParam: String?,
        journalTypeFilterParam: String,
        lastJournalReference: String?
    )

    /**
     * Get a product
     */
    fun getProduct(productId: String): Product?

    /**
     * Get the user input account number
     */
    fun getAccountNumberInput(): String

    /**
     * Set the text of the given input
     */
    fun setInputText(editText: EditText, text: String?)
}
