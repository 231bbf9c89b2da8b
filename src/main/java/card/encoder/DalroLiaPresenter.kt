/*
 * Steps through a list of cards to encode, then starts the transaction. showEncoderData stores the
 * card data, payment details and product. Each onPurchaseComplete call then either shows the card
 * at cardIndex or, once all cards are done, calls printResponse. showMessage strips the result
 * text with a pattern from resources and matches it against ResultCode values: a success advances
 * cardIndex, while the invalid-track and write-error codes show the same card again. View calls
 * run only while isViewAttached, but the counters change either way.
 */
package card.encoder

import android.annotation.SuppressLint
import app.encoder2.EncoderFormView
import app.encoder2.EncoderRouter
import app.encoder2.EncoderView
import cardreader.ResultCode
import io.reactivex.Completable
import io.reactivex.CompletableObserver
import presenter.AbstractPresenter
import net.galvalia.phoenix.R
import net.galvalia.phoenix.data.remote.dto.EncoderData
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import response.ResponseMap
import presenter.isViewAttached

@SuppressLint("CheckResult")
class DalroLiaPresenter(model: EncoderRouter) :
        AbstractPresenter<EncoderFormView, EncoderRouter>(model),
        EncoderView {
    private var cardCount: Int = 0
    private var cardIndex: Int = 0

    /**
     * Throws if encoderDataList is unset or if nextCard is not below its size.
     */
    private fun getEncoderData(nextCard: Int): EncoderData? {
        return encoderDataList!![nextCard]
    }

    private var encoderDataList: List<EncoderData>? = null
    private var paymentDetails: ResponseMap? = null
    private var product: Product? = null

    private val isDataAvailable: Boolean
        get() = encoderDataList != null

    private val isPaymentAvailable: Boolean
        get() = paymentDetails != null

    private val isProductAvailable: Boolean
        get() = product != null

    /**
     * With an empty list, cardIndex == cardCount already holds at 0, so the cardCount != 0 test
     * keeps it from counting as finished; onPurchaseComplete then shows the retry control and no
     * card.
     */
    private val isAllCardsDone: Boolean
        get() = cardIndex == cardCount && cardCount != 0

    private val isFirstCard: Boolean
        get() = cardIndex == 0

    /**
     * Postfix increment: returns the old index, e.g. 2 as cardIndex becomes 3.
     */
    private fun incrementCardIndex(): Int {
        return cardIndex ++
    }

    private fun startTransaction() {
        printResponse(product, paymentDetails)
    }

    private fun tryStartEncoding() {
        if (isProductAvailable && isPaymentAvailable)
            startTransaction()
        else
            showEncoderPrompt()
    }

    // Removes everything matching the configured card data pattern; null when no pattern is available
    private fun formatCardData(response: String?): String? {
        // While detached, the text comes back unstripped; while attached, a null response makes
        // the !! throw.
        return if (isViewAttached)
            view?.activity?.getString(R.string.card_encoder_format_card_data)?.let { Regex(it).replace(response!!, "") }
        else
            response
    }

    private fun refreshView(){
        if (isViewAttached)
            view!!.showRetry()
    }

    private fun showCurrentCard() {
        if (isViewAttached && cardIndex < cardCount) {
            view!!.showCount(cardCount)
            view!!.setPosition(cardIndex)
            view!!.encodeTrackData(getEncoderData(cardIndex)!!)
        }
    }

    private fun showEncoderPrompt() {
        if (isViewAttached)
            view!!.reset()
    }

    private fun showEncoderError() {
        if (isViewAttached)
            view!!.showNoCardsLeft()
    }

    override fun showMessage(s: String?) {
        val sanitized = formatCardData(s)
        when {
            // The index grows first. With 3 cards, the third success makes isAllCardsDone true, so
            // showSuccess navigates back and onPurchaseComplete starts the transaction; after the
            // first success, card 1 is shown.
            sanitized == ResultCode.TRANSACTION_SUCCESS.value.toString() -> {
                incrementCardIndex()
                showSuccess()
                onPurchaseComplete()
            }
            // Failures keep cardIndex as it is, so onPurchaseComplete shows the same card again
            // before the retry control is hidden.
            sanitized == ResultCode.DATA_INVALID_ON_TRACK1.value.toString() -> {
                onPurchaseComplete()
                showInvalidCard()
            }
            sanitized == ResultCode.DATA_INVALID_ON_TRACK2.value.toString() -> {
                onPurchaseComplete()
                showInvalidCard()
            }
            sanitized == ResultCode.DATA_INVALID_ON_TRACK3.value.toString() -> {
                onPurchaseComplete()
                showInvalidCard()
            }
            sanitized == ResultCode.WRITE_ERROR.value.toString() -> {
                onPurchaseComplete()
                showInvalidCard()
            }
        }
    }

    fun createDisplayCompletable(): Completable {
        return object : Completable() {
            override fun subscribeActual(s: CompletableObserver) {
                if (isViewAttached)
                    view!!.setMacAddress()
                s.onComplete()
            }
        }
    }

    /**
     * encoderData must be non-null; cardIndex is not reset here.
     */
    override fun showEncoderData(encoderData: List<EncoderData>?, responseMap: ResponseMap?, selectedProduct: Product?) {
        paymentDetails = responseMap
        product = selectedProduct
        encoderDataList = encoderData
        cardCount = encoderData!!.size

        if (isViewAttached) {
            view!!.setLoading(true)
        }
    }

    override fun showLoading() {
        onPurchaseComplete()
    }

    override fun hideLoading() {
        if (isViewAttached) {
            // Unlike tryStartEncoding, a missing product or payment here shows an error instead of
            // the prompt.
            if (product != null && paymentDetails != null) {
                view!!.reset()
                printResponse(product, paymentDetails)
            } else {
                view!!.showError(null)
            }
        }
    }

    override fun showEmpty() {
        // andThen subscribes the setMacAddress step only after this one completes, so attach
        // always runs first; errors from either step go to onError.
        val showCompletable = object : Completable() {
            override fun subscribeActual(s: CompletableObserver) {
                if (isViewAttached)
                    view?.attach(getView()!!.activity)
                s.onComplete()
            }
        }.andThen(createDisplayCompletable())

        launchCompletable(showCompletable.subscribe({ Unit }, { this.onError(it) }))
    }

    override fun onPurchaseComplete() {
        if (isDataAvailable) {
            if (isAllCardsDone)
                tryStartEncoding()
            else {
                if (isFirstCard)
                    refreshView()
                showCurrentCard()
            }
        } else {
            showEncoderError()
        }
    }

    fun showInvalidCard() {
        if (isViewAttached)
            view!!.hideRetry()
    }

    /**
     * Runs after the index has grown: the last card leaves the screen with onBackPressed, and
     * earlier cards only hide the keyboard.
     */
    fun showSuccess() {
        if (isAllCardsDone) {
            if (isViewAttached) {
                view!!.onBackPressed()
            }
        } else {
            if (isViewAttached)
                view!!.hideKeyboard()
        }
    }
}
