/*
 * Shows the transaction history for one product in a RecyclerView and forwards item clicks to the
 * injected presenter as reprint requests. The product and the last list shown are saved with the
 * view state. A restored, non-empty list is shown again instead of asking the presenter for a
 * refresh. Options menu items either pick a transaction type filter for the presenter or fall back
 * to the base handling.
 */
package app.transactionhistory

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.constants2.BundleKey
import app.di.AppComponent
import app.databinding.ProgressListBaseBinding
import app.transaction2.TransactionType
import app.ui.base.BaseFragment
import javax.inject.Inject
import net.galvalia.phoenix.R
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import net.galvalia.phoenix.ui.main.report.history.model.dto.TransactionHistoryItem
import presenter.BasePresenter
import ui.report.history.TransactionHistoryPresenter
import ui.report.history.TransactionHistoryView
import ui.report.history.adapter.TransactionHistoryAdapter
import ui.report.history.bundle.HistoryBundleKey

class TransactionHistoryFragment() : BaseFragment<ProgressListBaseBinding>(R.layout.view_transaction_history), TransactionHistoryView {
    override fun getTitleResourceId(): Int
        = R.string.transaction_history_title

    @Inject
    @JvmField
    var presenter: TransactionHistoryPresenter? = null

    private var product: Product? = null
    /**
     * Holds the last list passed to appendHistory, including null, and the view state saves and
     * restores it.
     */
    private var transactions: ArrayList<TransactionHistoryItem>? = null

    init {
        setHasOptionsMenu(true)
    }

    /**
     * A fragment recreated by the system uses the no-argument constructor, so the product then
     * comes back only through onRestoreViewState.
     */
    constructor(product: Product?) : this() {
        setProduct(product)
    }

    override fun onConfigLoaded(component: AppComponent?) {
        // Throws if no component is supplied; injection fills the presenter.
        component!!.preferences.inject(this)
    }

    override fun appendHistory(items: ArrayList<TransactionHistoryItem>?) {
        transactions = items
        (binding!!.recyclerView.adapter as TransactionHistoryAdapter?)?.setItems(items)
        // Scrolls back to the first row whenever a new list is applied.
        binding!!.recyclerView.scrollToPosition(0)
    }

    override fun onViewReady(view: View) {
        super.onViewReady(view)
        // A null or empty list asks the presenter to refresh, while a restored, non-empty list is
        // reused as it is.
        if (transactions != null && transactions?.size!! > 0) {
            appendHistory(transactions)
        } else {
            presenter!!.onHistoryRefresh()
        }
    }

    private fun setupRecyclerView() {
        binding!!.recyclerView.layoutManager = LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false)
        binding!!.recyclerView.setHasFixedSize(true)
        binding!!.recyclerView.addItemDecoration(DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL))
        binding!!.recyclerView.adapter = TransactionHistoryAdapter()

        val clicksDisposable = (binding!!.recyclerView.adapter as TransactionHistoryAdapter?)?.itemClicks()
            ?.subscribe { item -> presenter!!.onReprintRequested(getProduct(), item) }

        addDisposable(clicksDisposable)
    }

    override fun onSaveViewState(view: View, outState: Bundle) {
        outState.putParcelable(BundleKey.PRODUCT.value, getProduct())
        outState.putParcelableArrayList(HistoryBundleKey.TRANSACTION_HISTORY.value, transactions)
        super.onSaveViewState(view, outState)
    }

    override fun onRestoreViewState(view: View, savedViewState: Bundle) {
        super.onRestoreViewState(view, savedViewState)
        setProduct(savedViewState.getParcelable(BundleKey.PRODUCT.value))
        transactions = savedViewState.getParcelableArrayList<TransactionHistoryItem>(HistoryBundleKey.TRANSACTION_HISTORY.value)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_filter_transaction_history, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var consumed = true
        // The checked state is toggled before dispatching; unknown ids return whatever the base
        // handler decides.
        item.isChecked = !item.isChecked
        when (item.getItemId()) {
            R.id.filter_all -> {
                presenter!!.onTransactionTypeSelected(TransactionType.ALL)
            }
            R.id.filter_vcd -> {
                presenter!!.onTransactionTypeSelected(TransactionType.VENDOR_CASH_DEPOSIT)
            }

            else -> consumed = super.onOptionsItemSelected(item)
        }

        return consumed
    }

    override fun showEmptyState() {
        // Clears the adapter and the saved list, so the next onViewReady triggers a refresh.
        appendHistory(null)
    }

    override fun showHistory(items: ArrayList<TransactionHistoryItem>?) {
        // Only visibility changes here; the items are not given to the adapter.
        if (items != null && items.size > 0) {
            binding!!.recyclerView.visibility = View.VISIBLE
        } else {
            binding!!.recyclerView.visibility = View.GONE
        }
    }

    override fun getProduct() = product

    fun setProduct(product: Product?) {
        this.product = product
    }

    override fun getPresenter(): BasePresenter<*, *>? = presenter

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // The adapter and the click subscription are set up here, and appendHistory relies on that
        // adapter being present.
        setupRecyclerView()
    }
}
