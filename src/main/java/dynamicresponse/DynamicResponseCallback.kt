package dynamicresponse

import net.galvalia.phoenix.data.remote.main.product.dto.Product
import net.galvalia.printer.document.Document
import presenter.AbstractPresenter
import printing.DocumentPrinter
import response.ResponseMap

/**
 * What a presenter does with a product's response: prints its message as a receipt, through the
 * activity of the presenter's attached view (nothing is printed without one).
 */
interface DynamicResponseCallback {
    fun printResponse(product: Product?, response: ResponseMap?) {
        val message = response?.getBaseResponse()?.responseMessage ?: return
        val context = (this as? AbstractPresenter<*, *>)?.getView2()?.activity ?: return
        DocumentPrinter().apply { initialize(context) }.print(Document.buildDocumentFromMessage(message))
    }
}
