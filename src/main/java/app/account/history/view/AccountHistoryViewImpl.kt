package app.account.history.view

import android.app.DatePickerDialog
import android.widget.EditText
import app.account.history.AccountHistoryListView
import app.account.history.AccountHistoryPresenter
import app.account.history.AccountHistoryView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import presenter.AbstractPresenter

/**
 * Loads pages of the account's journal for the history screen. Dates are picked and kept as
 * yyyy-MM-dd, the form the history request's date filters take.
 */
class AccountHistoryViewImpl(private val model: AccountHistoryPresenter) :
    AbstractPresenter<AccountHistoryListView, AccountHistoryPresenter>(model), AccountHistoryView {

    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    override fun loadHistory(
        accountNumber: String?,
        productId: Long,
        pageNumber: Int,
        startDateFilterParam: String?,
        endDateFilterParam: String?,
        journalTypeFilterParam: String,
        lastJournalReference: String?
    ) {
        addDisposable(model.fetchAccountHistory(productId, accountNumber, pageNumber, startDateFilterParam,
            endDateFilterParam, journalTypeFilterParam, lastJournalReference)?.subscribe({ response ->
            if (isViewAttached()) getView()?.showJournalEntries(response.journalEntries)
        }, { onError(it) }))
    }

    override fun getProduct(productId: String): Product? = model.getProduct(productId)

    /** The currency the entries are shown in. */
    override fun getAccountNumberInput(): String = model.getCurrency() ?: ""

    /** Picks a date into [editText]; a [text] date (yyyy-MM-dd) is the earliest that may be picked. */
    override fun setInputText(editText: EditText, text: String?) {
        val calendar = Calendar.getInstance()
        val dialog = DatePickerDialog(editText.context, { _, year, month, day ->
            calendar.set(year, month, day)
            editText.setText(dateFormat.format(calendar.time))
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        val minDate = text?.let { runCatching { dateFormat.parse(it) }.getOrNull() }
        if (minDate != null) dialog.datePicker.minDate = minDate.time
        dialog.show()
    }
}
