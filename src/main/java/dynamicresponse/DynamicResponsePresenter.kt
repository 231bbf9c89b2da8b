package dynamicresponse

import app.screen.ScreenPresenter
import controller.ControllerListener
import net.galvalia.phoenix.common.exception.InvalidProductException
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import net.galvalia.printer.document.Document
import response.ResponseMap
import session.SessionRepository

/**
 * Takes a screen on to the step a product's response asks for (a confirmation, an interactive
 * question, cards to encode, or the receipt) and keeps the new balance on the session.
 */
open class DynamicResponsePresenter {
    private val screens = ScreenPresenter()

    fun attach(controller: ControllerListener) {
        screens.attachController(controller)
    }

    fun detach() {
        screens.detachController()
    }

    /** A null repository or balance leaves the session as it is. */
    fun updateBalance(sessionRepository: SessionRepository?, balance: String?) {
        if (balance == null) return
        sessionRepository?.updateBalanceOnSession(balance)?.subscribe({ }, { it.printStackTrace() })
    }

    @Throws(InvalidProductException::class)
    fun processResponse(session: SessionRepository?, product: Product?, response: ResponseMap?) {
        if (product == null || response == null) throw InvalidProductException()
        updateBalance(session, response.getBalance())
        when {
            response.isConfirmResponse() -> screens.showConfirmation(product, response.getConfirmationResponse())
            response.isInteractiveResponse() -> screens.showInteractiveResult(product, response.getInteractiveResponse())
            response.hasEncodedData() -> screens.showEncoderResult(response.getEncodedData(), response, product)
            else -> screens.showDocumentWithConfirmation(
                Document.buildDocumentFromMessage(response.getBaseResponse().responseMessage), product,
                if (response.isConfirmReceiptResponse()) response.getConfirmationNumber() else null)
        }
    }
}
