/*
 * Drives the transaction history screen: selecting a type or refreshing fetches history from the
 * interactor, and a reprint asks the interactor to reprint one item. Each request is cached under
 * its own key before it is subscribed, so attachView can resubscribe to a pending one after
 * clearing old subscriptions. Progress shows on subscribe and hides on terminate. While a view is
 * attached, both that terminate hook and the result callback drop the cache entry.
 */
package transactionhistory

import app.constants2.CacheKey
import presenter.AbstractPresenter
import app.transaction2.TransactionType
import dynamicresponse.DynamicResponseCallback
import io.reactivex.Flowable
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import net.galvalia.phoenix.data.remote.main.report.model.TransactionHistoryResponse
import net.galvalia.phoenix.data.remote.main.report.model.TransactionReprintResponse
import net.galvalia.phoenix.ui.main.report.history.model.dto.TransactionHistoryItem
import ui.report.history.TransactionHistoryInteractor
import ui.report.history.TransactionHistoryPresenter
import ui.report.history.TransactionHistoryView

class TransactionHistoryPresenterImpl(private val transactionModel: TransactionHistoryInteractor)
    : AbstractPresenter<TransactionHistoryView, TransactionHistoryInteractor>(transactionModel),
        TransactionHistoryPresenter, DynamicResponseCallback {

    /**
     * Read from the view on each attachView and null when attached with no view; it is paired with
     * every reprint result in printResponse.
     */
    private var product: Product? = null

    /**
     * Both appendHistory and showHistory receive the same list; nothing happens when no view is
     * attached.
     */
    private fun showHistoryItems(historyItems: ArrayList<TransactionHistoryItem>) {
        if (isViewAttached()) {
            view!!.appendHistory(historyItems)
            view!!.showHistory(historyItems)
        }
    }

    /**
     * A success with a non-empty list is shown, while a success with a null or empty list shows
     * nothing and leaves the view as it was. A null or failed response goes to handleResponse and
     * an error to onError, each followed by an empty list.
     */
    fun subscribeHistoryResult(historyRequest: Flowable<TransactionHistoryResponse>?) {
        addDisposable(historyRequest?.subscribe({
            if (isViewAttached()) {
                // Drops the cached request once a result arrives, so a later attachView does not
                // resubscribe to it; with no view attached the entry stays cached.
                cancelHistoryRequest()
            }
            if (it != null && it.isSuccess()) {
                val transactions = it.transactionHistoryList
                if (transactions != null && transactions.isNotEmpty()) {
                    showHistoryItems(it.transactionHistoryList)
                }
                //Success
            } else {
                handleResponse(it)
                showHistoryItems(ArrayList())
            }

        }, {
            onError(it)
            showHistoryItems(ArrayList())
        }))
    }

    override fun onTransactionTypeSelected(transactionType: TransactionType) {
        if (isViewAttached()) {
            view!!.showEmptyState()
        }
        // The progress hooks are part of the cached Flowable, so they also run on a subscription
        // made by restoreHistoryRequest.
        var historyRequest = transactionModel.fetchHistory(transactionType)?.doOnSubscribe {
            if (isViewAttached()) {
                view!!.showProgress()
            }
        }?.doOnTerminate {
            if (isViewAttached()) {
                view!!.hideProgress()
                cancelHistoryRequest()
            }
        }
        addHistoryRequest(historyRequest)
        subscribeHistoryResult(historyRequest)
    }

    fun addReprintRequest(request: Flowable<TransactionReprintResponse>?) {
        this.addRequest(CacheKey.REPRINT_TRANSACTION.value, request)
    }

    fun cancelReprintRequest() {
        cancelRequest(CacheKey.REPRINT_TRANSACTION.value)
    }

    override fun onReprintRequested(product: Product?, item: TransactionHistoryItem?) {
        var reprintRequest = transactionModel.requestReprint(item)?.doOnSubscribe {
            if (isViewAttached()) {
                view!!.showProgress()
            }
        }?.doOnTerminate {
            if (isViewAttached()) {
                view!!.hideProgress()
                cancelReprintRequest()
            }
        }
        addReprintRequest(reprintRequest)
        subscribeReprintResult(reprintRequest)
    }

    fun addHistoryRequest(historyRequest: Flowable<TransactionHistoryResponse>?) {
        addRequest(CacheKey.TRANSACTION_HISTORY.value, historyRequest)
    }

    fun cancelHistoryRequest() {
        cancelRequest(CacheKey.TRANSACTION_HISTORY.value)
    }

    /**
     * Refresh always reloads the ALL type, whatever type was selected before.
     */
    override fun onHistoryRefresh() {
        onTransactionTypeSelected(TransactionType.ALL)
    }

    @Override
    override fun attachView(view: TransactionHistoryView?) {
        if (view != null) {
            super.attachView(view)
        }
        product = view?.getProduct()
        // History is restored first because restoreReprintRequest skips its own clearing when a
        // cached history request exists.
        restoreHistoryRequest()
        restoreReprintRequest()

    }

    fun restoreHistoryRequest() {
        if (hasRequest(CacheKey.TRANSACTION_HISTORY.value)) {
            clearDisposables()
            subscribeHistoryResult(getRequest(CacheKey.TRANSACTION_HISTORY.value) as Flowable<TransactionHistoryResponse>?)
        }
    }

    /**
     * Every emitted response, successful or not, goes to printResponse with the stored product;
     * only an error signal reaches onError.
     */
    fun subscribeReprintResult(reprintRequest: Flowable<TransactionReprintResponse>?) {
        addDisposable(reprintRequest?.subscribe({
            if (isViewAttached()) {
                cancelReprintRequest()
            }
            printResponse(product, it)

        }, {
            onError(it)
        }))
    }

    fun restoreReprintRequest() {
        if (hasRequest(CacheKey.REPRINT_TRANSACTION.value)) {
            // A cached history request has already cleared the old subscriptions when it was restored.
            if (!hasRequest(CacheKey.TRANSACTION_HISTORY.value)) {
                clearDisposables()
            }
            subscribeReprintResult(getRequest(CacheKey.REPRINT_TRANSACTION.value) as Flowable<TransactionReprintResponse>?)
        }
    }

}
