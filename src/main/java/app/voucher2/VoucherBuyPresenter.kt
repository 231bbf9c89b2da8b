package app.voucher2

import app.constants2.CacheKey
import app.core.ReceiptCodeStore
import lorretra.LorreTraModel
import lorretra.LorreTraPresenter
import lorretra.LorreTraView
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import presenter.BasePresenter
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import net.galvalia.phoenix.ui.main.product.voucher.model.dto.LorreTraResponse
import net.galvalia.phoenix.ui.main.product.voucher.model.dto.LorreTraSummary

/**
 * Buys a batch of vouchers for one product. The in-flight call is cached under BUY_VOUCHER so it
 * can be resubscribed when a view attaches again.
 */
class VoucherBuyPresenter(private val voucherModel: LorreTraModel) :
    BasePresenter<LorreTraView, LorreTraModel>(voucherModel), LorreTraPresenter {

    private var selectedProduct: Product? = null

    private var paymentReference: String? = null

    override fun requestPrint(
        product: Product,
        requestedVouchers: Int
    ) {
        if (!isViewAttached()) return
        view!!.showProgress()


        // The first stored receipt code becomes the payment reference for this purchase.
        paymentReference = ReceiptCodeStore.getFirstReceiptCode(view!!.activity)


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
        return voucherModel.getSession()!!.flatMap { session ->
            if (!isViewAttached()) return@flatMap Flowable.empty<LorreTraSummary>()

            // For example, a value of 10 with 3 processed of 5 requested gives an amount of 30 and
            // 2 failed.
            val amount = product.value * voucherResponse.getAmountProcessed()
            val successful = voucherResponse.getAmountProcessed()
            val requested = voucherResponse.getAmountRequested()
            val failed = voucherResponse.getAmountRequested() - voucherResponse.getAmountProcessed()
            val error = voucherResponse.getErrorAsString() ?: ""

            val formattedAmount = view!!.getFormattedTotal(session.localeInfo, amount.toString())
            val voucherSummary = LorreTraSummary(
                totalAmount = product.value,
                requested = requested,
                successful = successful,
                failed = failed,
                errorMessage = error,
                formattedAmount = formattedAmount
            )
            return@flatMap Flowable.just(voucherSummary)

        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    }

    fun clearBuyVoucherCall() {
        clearCall(CacheKey.BUY_VOUCHER.value)
    }

    fun subscribeBuyVoucher(buyVoucherApiCall: Flowable<LorreTraResponse>) {
        addDisposable(buyVoucherApiCall.subscribe({ response ->

            val documents: MutableList<Any> = ArrayList()
            if (response.hasVoucherResponses()) {
                for (voucherResponse in response.responses) {
                    documents.add(createDocument(voucherResponse, selectedProduct))
                }
                // The balance is taken from the last response in the batch.
                updateBalance(voucherModel, response.responses.last().balance)
            }
            if (isViewAttached()) {
                clearBuyVoucherCall()
                if (response.isSuccessful) {
                    addDisposable(createVoucherSummary(selectedProduct!!, response)
                            .subscribe({voucherSummary ->
                                if (isViewAttached()) {
                                    // The summary appears only when more than one voucher was
                                    // requested. Documents are shown in every case.
                                    if (voucherSummary.requested > 1) {
                                        view!!.showSummary(voucherSummary)
                                    }
                                    view!!.showDocuments(documents)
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
            // Existing disposables are disposed before the cached call is subscribed again.
            disposeAll()
            val call = restoreCall(CacheKey.BUY_VOUCHER.value) as Flowable<LorreTraResponse>?
            if (call != null) {
                subscribeBuyVoucher(call)
            }
        }
    }

    override fun attachView(view: LorreTraView?) {
        super.attachView(view)
        // This must be set before the restore, because the restored subscriber dereferences
        // selectedProduct with !!.
        selectedProduct = view?.product
        restoreBuyVoucherCall()
    }
}
