package dynamicresponse

import app.screen.ScreenPresenter
import controller.ControllerListener
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import net.galvalia.printer.document.Document
import presenter.AbstractPresenter
import printing.DocumentPrinter
import response.ResponseMap

/**
 * What a presenter does with a product's response: its message as a receipt on the receipt screen,
 * which prints or shares it as the variant does, over the presenter's attached screen; a view that
 * is no screen prints it through its activity (nothing happens without an attached view).
 */
interface DynamicResponseCallback {
    fun printResponse(product: Product?, response: ResponseMap?) {
        val message = response?.getBaseResponse()?.responseMessage ?: return
        val view = (this as? AbstractPresenter<*, *>)?.getView() ?: return
        if (view is ControllerListener) {
            return ScreenPresenter().apply { attachController(view) }.showDocument(Document.buildDocumentFromMessage(message), product)
        }
        val context = view.activity ?: return
        DocumentPrinter().apply { initialize(context) }.print(Document.buildDocumentFromMessage(message))
    }
}
