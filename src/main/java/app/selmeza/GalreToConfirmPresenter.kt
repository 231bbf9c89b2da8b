/*
 * Drives a bus ticket confirmation screen. It starts two repository requests, a booking status
 * confirmation and a bus ticket payment, shows and hides progress around them, and sends their
 * results to the view and to ReceiptCodeStore. Each request's Flowable is cached under its
 * CacheKey extra before it is subscribed, so attachView can subscribe again to any request whose
 * extra has not yet been cleared. The extra is cleared when a response arrives or the request
 * terminates while a view is attached. The print methods pass documents to the view, which is cast
 * to DocumentSink.
 */
package app.selmeza

import app.galreto.api.BusTicketPresenter
import app.galreto.api.BusTicketRepository
import app.galreto.api.BusTicketView
import app.constants2.CacheKey
import app.core.ReceiptCodeStore
import response.ResponseMap
import org.reactivestreams.Subscription as RequestEvent
import io.reactivex.Flowable
import net.galvalia.phoenix.data.remote.main.galreto.model.PayForBusTicketConfirmResponse
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import net.galvalia.printer.document.Document
import net.galvalia.printer.document.LineItem
import io.reactivex.functions.Consumer
import presenter.AbstractPresenter
import printing.DocumentSink

class GalreToConfirmPresenter(
        private val documentModel: BusTicketRepository) : AbstractPresenter<BusTicketView,
        BusTicketRepository>(documentModel), BusTicketPresenter {

    override fun attachView(view: BusTicketView?) {
        super.attachView(view)
        // Runs after super.attachView so the view is already attached when restored subscriptions
        // deliver, because every handler checks isViewAttached.
        restoreSubscriptions()
    }

    override fun printTicketDocuments(documents: ArrayList<Document>) {
        if (documents.isEmpty()) return
        if (isViewAttached()) view!!.showDocuments(documents)
    }

    override fun printReceiptDocuments(documents: ArrayList<Document>) {
        if (documents.isEmpty()) return
        val document = documents[0]
        // Only the first document gets the reprint line item, and the contains check stops
        // repeated calls from inserting it twice.
        if (!document.lineItems.contains(LineItem.REPRINT_LINE_ITEM)) {
            document.lineItems.add(0, LineItem.REPRINT_LINE_ITEM)
        }
        if (isViewAttached()) {
            val view = view as BusTicketView
            // Nothing is printed until the view reports that it is confirmed, but the reprint line
            // item added above stays on the document.
            if (!view.isConfirmed()) return
            view.setRefreshing(false)
            (view as DocumentSink).print(*documents.toTypedArray())
            view.onDocumentsPrinted()
        }
    }

    override fun printDocuments(documents: ArrayList<Document>) {
        if (documents.isEmpty()) return
        if (isViewAttached()) {
            val view = view as BusTicketView
            // Prints only while the view reports that it is loading; otherwise the documents are
            // dropped.
            if (!view.isLoading()) return
            view.setRefreshing(false)
            (view as DocumentSink).print(*documents.toTypedArray())
            view.onDocumentsPrinted()
        }
    }

    override fun notifyBookingStatus(bookingId: Long, confirmationNumber: String) {
        // doOnSubscribe shows progress, and doOnTerminate hides it and clears the cached extra.
        val single = documentModel.confirmBusTicketPayment(bookingId.toString(), confirmationNumber)
                ?.doOnSubscribe(Consumer { onConfirmProgress(it) })
                ?.doOnTerminate { onConfirmFinished() }
        // The Flowable is cached first and then subscribed. If the repository returns null, null
        // is cached and no subscription is made.
        subscribeConfirmation(single)
        subscribeConfirmResult(single)
    }

    override fun showPaymentResult(bookingId: Long, confirmationNumber: String, bookingReference: String) {
        // Follows the same pattern as notifyBookingStatus, but for the payment request and its own
        // cache key.
        val single = documentModel.payForBusTicket(bookingId.toString(), confirmationNumber, bookingReference)
                ?.doOnSubscribe(Consumer { onBusConfirmProgress(it) })
                ?.doOnTerminate { onBusConfirmFinished() }
        subscribeBusConfirm(single)
        subscribeBusConfirmResult(single)
    }

    override fun findProduct(productId: String?): Product? {
        return documentModel.getProduct(productId)
    }

    //region Subscriptions
    private fun subscribeBusConfirm(single: Flowable<PayForBusTicketConfirmResponse>?) {
        // restoreSubscriptions reads this cached Flowable back under the same key.
        putExtra(CacheKey.EXECUTE_CONFIRMATION_BUS_TICKETING.value, single)
    }

    fun subscribeConfirmation(single: Flowable<ResponseMap>?) {
        putExtra(CacheKey.EXECUTE_CONFIRMATION.value, single)
    }
    //endregion

    //region Subscription Results
    private fun onConfirmProgress(requestEvent: RequestEvent) {
        if (isViewAttached())
            view!!.showProgress()
    }

    private fun onConfirmFinished() {
        if (isViewAttached()) {
            view!!.hideLoading()
            // The extra is cleared only while a view is attached; otherwise it stays so that
            // restoreSubscriptions can subscribe again.
            clearConfirmation()
        }
    }

    private fun onBusConfirmProgress(requestEvent: RequestEvent) {
        if (isViewAttached())
            view!!.showProgress()
    }

    private fun onBusConfirmFinished() {
        if (isViewAttached()) {
            view!!.hideLoading()
            clearBusConfirmation()
        }
    }

    private fun subscribeBusConfirmResult(single: Flowable<PayForBusTicketConfirmResponse>?) {
        // The Disposable goes to addDisposable so disposeAll can cancel it; it is null when single
        // is null.
        val d = single?.subscribe( { response -> handleBusConfirmResponse(response) },
                { e -> handleBusConfirmError(e) })
        addDisposable(d)
    }

    private fun handleBusConfirmResponse(response: PayForBusTicketConfirmResponse?) {
        if (!isViewAttached()) return
        clearBusConfirmation()
        if (!response?.isSuccess()!!) {
            handleResponse(response)
        }
        else {
            val view = this.view as BusTicketView
            val bookingReference = view.getBookingReference()
            val productId = view.getProductId()

            // On success, removes the stored code for this booking reference and product, but only
            // when any bus ticket receipts are stored.
            if (ReceiptCodeStore.hasBusTicketReceipts(view.activity)) {
                ReceiptCodeStore.removeBusTicketCode(view.activity, bookingReference, productId)
            }
        }
    }

    private fun handleBusConfirmError(e: Throwable?) {
        onError(e)
    }

    fun subscribeConfirmResult(single: Flowable<ResponseMap>?) {
        val d = single?.subscribe( { response -> handleConfirmResponse(response) },
                { e -> handleConfirmError(e) })
        addDisposable(d)
    }

    private fun handleConfirmResponse(response: ResponseMap?) {
        if (!isViewAttached()) return
        clearConfirmation()
        // Failures go to handleResponse with the base response. On success, the receipt code
        // stored for the booking reference is removed.
        if (!response?.getBaseResponse()?.isSuccess()!!) {
            handleResponse(response.getBaseResponse())
        }
        else {
            val view = this.view as BusTicketView
            val bookingReference = view.getBookingReference()
            if (ReceiptCodeStore.hasReceiptCodes(view.activity)) {
                ReceiptCodeStore.removeReceiptCode(view.activity, bookingReference)
            }
        }
    }

    private fun handleConfirmError(e: Throwable?) {
        onError(e)
    }
    //endregion

    //region Subscription Restoration
    fun restoreSubscriptions() {
        // disposeAll runs before each resubscription so earlier subscriptions do not deliver
        // twice. If both keys are cached, disposeAll runs only once, before the confirmation
        // subscription is made.
        if (hasExtra(CacheKey.EXECUTE_CONFIRMATION.value)) {
            disposeAll()
            // This unchecked cast returns whatever subscribeConfirmation cached, which may be
            // null.
            val single = getExtra(CacheKey.EXECUTE_CONFIRMATION.value) as Flowable<ResponseMap>?
            subscribeConfirmResult(single)
        }

        if (hasExtra(CacheKey.EXECUTE_CONFIRMATION_BUS_TICKETING.value)) {
            if (!hasExtra(CacheKey.EXECUTE_CONFIRMATION.value)) disposeAll()
            val single = getExtra(CacheKey.EXECUTE_CONFIRMATION_BUS_TICKETING.value) as Flowable<PayForBusTicketConfirmResponse>?
            subscribeBusConfirmResult(single)
        }
    }
//endregion

    //region Subscription Cleanup
    fun clearBusConfirmation() {
        // Clearing the key stops restoreSubscriptions from subscribing again to a request that has
        // already finished.
        clearExtra(CacheKey.EXECUTE_CONFIRMATION_BUS_TICKETING.value)
    }

    fun clearConfirmation() {
        clearExtra(CacheKey.EXECUTE_CONFIRMATION.value)
    }
//endregion

}
