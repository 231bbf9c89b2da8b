package dynamicresponse

import alrelia.AlreLiaBuilder
import app.openapp3.OpenAppController
import app.screen.ScreenPresenter
import app.ui.base.BaseFragment
import controller.ControllerListener
import net.galvalia.phoenix.common.exception.InvalidProductException
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import net.galvalia.printer.document.Document
import response.ResponseMap
import session.SessionRepository

/**
 * Takes a screen on to the step a product's response asks for (a partner app to open, a
 * confirmation, an interactive question, cards to encode, or the receipt) and keeps the new
 * balance on the session.
 */
open class DynamicResponsePresenter {
    private val screens = ScreenPresenter()
    private var controller: ControllerListener? = null

    fun attach(controller: ControllerListener) {
        screens.attachController(controller)
        this.controller = controller
    }

    fun detach() {
        screens.detachController()
        controller = null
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
            response.isOpenAppResponse() -> openApp(product, response)
            response.isConfirmResponse() -> screens.showConfirmation(product, response.getConfirmationResponse())
            response.isInteractiveResponse() -> screens.showInteractiveResult(product, response.getInteractiveResponse())
            response.hasEncodedData() -> screens.showEncoderResult(response.getEncodedData(), response, product)
            else -> screens.showDocumentWithConfirmation(
                AlreLiaBuilder.toDocument(product, response) ?: Document.buildDocumentFromMessage(response.getBaseResponse().responseMessage), product,
                if (response.isConfirmReceiptResponse()) response.getConfirmationNumber() else null)
        }
    }

    /**
     * A partner app's answer: the installed app opens with the answer's payload; without
     * it the user sees the answer's error message. Nothing opens with no screen attached.
     */
    private fun openApp(product: Product, response: ResponseMap) {
        val activity = controller?.activity ?: return
        val apps = OpenAppController()
        apps.setContext(activity)
        apps.setProduct(product)
        if (apps.isAppInstalled(response)) {
            apps.launchApp(response)
        } else {
            (controller as? BaseFragment<*>)?.showSnackbar(response.getErrorMessage())
        }
        apps.clear()
    }
}
