/*
 * Runs a bulk voucher purchase for a LorreTraView and carries on while the view is detached.
 * requestPrint consumes a receipt code, builds a cached printBulkVouchers stream, stores it under
 * the BUY_VOUCHER cache key and subscribes to it. attachView later re-subscribes to any stored
 * stream. subscribeBuyVoucher turns each voucher response into a printable Document and updates
 * the balance. On success, it then builds a summary and hands the documents to the view.
 */
package app.voucher2

import app.constants2.CacheKey
import app.core.ReceiptCodeStore
import dynamicresponse.DynamicResponsePresenter
import lorretra.LorreTraModel
import net.galvalia.printer.document.Document
import session.SessionRepository
import voucher.VoucherResponse
import lorretra.LorreTraPresenter
import lorretra.LorreTraView
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import presenter.AbstractPresenter as BasePresenter
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import net.galvalia.phoenix.ui.main.product.voucher.model.dto.LorreTraResponse
import net.galvalia.phoenix.ui.main.product.voucher.model.dto.LorreTraSummary

class VoucherBuyPresenter(private val voucherModel: LorreTraModel) :
    BasePresenter<LorreTraView, LorreTraModel>(voucherModel), LorreTraPresenter {

    /**
     * Set by requestPrint and refreshed on attachView; subscribeBuyVoucher needs it non-null on a
     * successful response.
     */
    private var selectedProduct: Product? = null

    private var paymentReference: String? = null

    override fun requestPrint(
        product: Product,
        requestedVouchers: Int
    ) {
        if (!isViewAttached()) return
        selectedProduct = product
        view!!.showProgress()


        // The first stored receipt code becomes the payment reference and is removed from the
        // store once the call is subscribed.
        paymentReference = ReceiptCodeStore.getFirstReceiptCode(view!!.activity)


        // The trailing cache runs the upstream, including the receipt removal and showReceipt,
        // once and replays its result, so re-subscribing after a view reattaches neither repeats
        // the purchase nor loses the response.
        val buyVoucherApiCall = voucherModel.printBulkVouchers(product, requestedVouchers, paymentReference)
            .doOnSubscribe {
                if (isViewAttached()) {
                    if (ReceiptCodeStore.hasReceiptCodes(view!!.activity)) {
                        ReceiptCodeStore.removeReceiptCode(view!!.activity, paymentReference)
                    }
                    view!!.showReceipt()
                }
            }
            .doFinally {
                if (isViewAttached()) {
                    view!!.hideProgress()
                    clearBuyVoucherCall()
                }
            }
            .cache()

        storeBuyVoucherCall(buyVoucherApiCall)
        subscribeBuyVoucher(buyVoucherApiCall)
    }

    fun storeBuyVoucherCall(buyVoucherApiCall: Flowable<LorreTraResponse>) {
        storeCall(CacheKey.BUY_VOUCHER.value, buyVoucherApiCall)
    }

    fun createVoucherSummary(
        product: Product,
        voucherResponse: LorreTraResponse
    ): Flowable<LorreTraSummary> {
        // If no view is attached, the stream completes empty, so no summary or documents are
        // shown. The session work runs on the io scheduler, and the summary is delivered on the
        // main thread.
        return voucherModel.getSession()!!.flatMap { session ->
            if (!isViewAttached()) return@flatMap Flowable.empty<LorreTraSummary>()

            // Only processed vouchers are charged: a value of 10 with 5 requested and 3 processed
            // gives amount 30 and failed 2.
            val amount = product.value * voucherResponse.amountProcessed
            val successful = voucherResponse.amountProcessed
            val requested = voucherResponse.amountRequested
            val failed = voucherResponse.amountRequested - voucherResponse.amountProcessed
            val error = voucherResponse.getErrorAsString() ?: ""

            val formattedAmount = view!!.formatBalance(session.localeInfo, amount.toString())
            val voucherSummary = LorreTraSummary(
                price = product.value,
                requested = requested,
                processed = successful,
                failed = failed,
                failedMessage = error,
                formattedTotalPrice = formattedAmount ?: ""
            )
            return@flatMap Flowable.just(voucherSummary)

        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    }

    /** One receipt per voucher; it prints by itself when the product asks for it. */
    private fun createDocument(voucherResponse: VoucherResponse, product: Product?): Document {
        val document = Document.buildDocumentFromMessage(voucherResponse.getBaseResponse().responseMessage)
        // A null product means no automatic printing.
        document.isAutoPrintEnabled = product?.autoPrint ?: false
        document.isManualPrintEnabled = voucherResponse.isManualPrintEnabled()
        return document
    }

    private fun updateBalance(model: SessionRepository, balance: String?) {
        DynamicResponsePresenter().updateBalance(model, balance)
    }

    fun clearBuyVoucherCall() {
        clearCall(CacheKey.BUY_VOUCHER.value)
    }

    fun subscribeBuyVoucher(buyVoucherApiCall: Flowable<LorreTraResponse>) {
        addDisposable(buyVoucherApiCall.subscribe({ response ->

            val documents = ArrayList<Document>()
            // Documents and the balance, taken from the last response, are handled even with no
            // view attached; only showing them needs the view.
            if (response.hasVoucherResponses()) {
                for (voucherResponse in response.responses) {
                    documents.add(createDocument(voucherResponse, selectedProduct))
                }
                updateBalance(voucherModel, response.responses.last().getBalance())
            }
            if (isViewAttached()) {
                clearBuyVoucherCall()
                if (response.isSuccessful()) {
                    addDisposable(createVoucherSummary(selectedProduct!!, response)
                            .subscribe({voucherSummary ->
                                if (isViewAttached()) {
                                    // A summary is shown only for multi-voucher requests, while
                                    // the documents are shown for every successful one.
                                    if (voucherSummary.requested > 1) {
                                        view!!.showSummary(voucherSummary)
                                    }
                                    view!!.showDocumentsWithProduct(documents)
                                }
                            }){ error ->
                                onError(error)
                            })
                } else {
                    onError(response.error)
                }
            }
        })
        { error ->
            onError(error)
        })
    }

    fun restoreBuyVoucherCall() {
        if (hasCall(CacheKey.BUY_VOUCHER.value)) {
            // Dropping current subscriptions first keeps the same cached call from being handled
            // twice when it is subscribed again.
            disposeAll()
            val call = restoreCall(CacheKey.BUY_VOUCHER.value) as Flowable<LorreTraResponse>?
            if (call != null) {
                subscribeBuyVoucher(call)
            }
        }
    }

    override fun attachView(view: LorreTraView?) {
        super.attachView(view)
        // The product is taken from the new view before restoring, so a replayed response builds
        // documents and a summary for it.
        selectedProduct = view?.getProduct()
        restoreBuyVoucherCall()
    }
}
