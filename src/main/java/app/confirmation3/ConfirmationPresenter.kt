/*
 * Runs a product confirmation request and shows its result. showProduct builds the request with
 * the first stored receipt code, caches it under the EXECUTE_CONFIRMATION key and subscribes;
 * bindView later reads the product from the view and resubscribes to any cached request, so a view
 * that detaches and reattaches mid-request still gets the answer. The cache entry is cleared on
 * success and on termination, and a success also drops the first receipt code.
 */
package app.confirmation3

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import app.confirmation.ConfirmationPresenter as ConfirmationContract
import app.confirmation.ConfirmationService
import app.confirmation.ConfirmationView
import app.constants2.CacheKey
import app.core.ReceiptCodeStore
import io.reactivex.Flowable
import io.reactivex.functions.Consumer
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import net.galvalia.phoenix.data.remote.model.ConfirmationResponse
import org.reactivestreams.Subscription
import presenter.AbstractPresenter as BasePresenter
import response.ResponseMap

class ConfirmationPresenter(private val confirmationModel: ConfirmationService) : BasePresenter<ConfirmationView, ConfirmationService>(confirmationModel), ConfirmationContract {

    private var product: Product? = null

    private fun onSubscribed(subscription: Subscription?) {
        if (isViewAttached()) {
            getView()!!.showDefaultDialog()
        }
    }

    private fun onRequestComplete() {
        if (isViewAttached()) {
            getView()!!.dismissDialog()
            clearConfirmation()
        }
    }

    private fun onConfirmationSuccess(responseMap: ResponseMap?) {
        if (isViewAttached()) {
            clearConfirmation()
            // Removes the first receipt code, which is the one showProduct reads for the request.
            if (ReceiptCodeStore.hasReceiptCodes(getView()!!.activity)) {
                ReceiptCodeStore.removeReceiptCode(getView()!!.activity, ReceiptCodeStore.getFirstReceiptCode(getView()!!.activity))
            }
        }
        // Runs even when no view is attached, so the result is still handled.
        handleResult(confirmationModel, product, responseMap)
    }

    private fun onConfirmationError(t: Throwable?) {
        onError(t)
    }

    override fun onConfirmationLoaded(confirmationResponse: ConfirmationResponse?) {
        // A null response shows nothing; confirmationMessage itself must be non-null or the !!
        // throws.
        confirmationResponse?: let { return}
        var confirmationMessage = ""
        if (confirmationResponse.confirmationMessage!!.isNotEmpty()) {
            // Each run of newline pairs becomes one newline: A, four newlines, B gives A, one
            // newline, B; three newlines give two, since the odd one is left over.
            confirmationMessage = confirmationResponse.confirmationMessage.replace("(\\n\\n)+".toRegex(), "\n")
        }
        var barcode: Bitmap? = null
        if (null != confirmationResponse.imageToDisplay) {
            val imageBytes = Base64.decode(confirmationResponse.imageToDisplay, 0)
            // decodeByteArray returns null for bytes it can't decode, and the null check below
            // then skips showBarcode.
            barcode = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
        }

        if (isViewAttached()) {
            getView()!!.showReferenceNumber(confirmationMessage)
            if (null != barcode) {
                getView()!!.showBarcode(barcode)
            }
        }
    }

    fun requestConfirmation(confirmationService: Flowable<ResponseMap>?) {
        cacheRequest(CacheKey.EXECUTE_CONFIRMATION.value, confirmationService)
    }

    override fun cancel() {
        if (isViewAttached()) {
            getView()!!.closeScreen()
        }
    }

    override fun bindView(confirmationView: ConfirmationView?) {
        super.bindView(confirmationView)
        this.product = confirmationView?.getProduct()
        resumeConfirmation()
    }

    fun clearConfirmation() {
        removeCachedRequest(CacheKey.EXECUTE_CONFIRMATION.value)
    }

    fun resumeConfirmation() {
        if (hasCachedRequest(CacheKey.EXECUTE_CONFIRMATION.value)) {
            showLoading()
            // The stored Flowable is cache()d, so resubscribing replays the outcome rather than
            // sending the request again.
            subscribeConfirmation(getCachedRequest(CacheKey.EXECUTE_CONFIRMATION.value) as Flowable<ResponseMap>?)
        }
    }

    fun subscribeConfirmation(confirmation: Flowable<ResponseMap>?) {
        val subscription = confirmation?.subscribe(io.reactivex.functions.Consumer{ responseMap ->
            onConfirmationSuccess(responseMap)
        }, Consumer { throwable ->
            onConfirmationError(throwable)
        })
        addDisposable(subscription)
    }

    override fun showProduct(product: Product, confirmationNumber: String) {
        // bindView is not called on this path: the confirmed product is kept here for the result.
        this.product = product

        if (isViewAttached()) {
            val receiptCode = ReceiptCodeStore.getFirstReceiptCode(getView()!!.activity)
            val confirmationRequest = confirmationModel.requestConfirmation(product.id.
                    toString(), confirmationNumber, receiptCode)?.doOnSubscribe(Consumer<Subscription>{ subscription ->
                onSubscribed(subscription)
            })?.doOnTerminate {
                // doOnTerminate fires on success or error; because cache() subscribes upstream
                // only once, the dialog opens and closes once per request.
                onRequestComplete()
            }?.cache()
            // Stored before subscribing so that a bindView after a detach can pick up the same
            // stream.
            requestConfirmation(confirmationRequest)

            subscribeConfirmation(confirmationRequest)
        }
    }
}
