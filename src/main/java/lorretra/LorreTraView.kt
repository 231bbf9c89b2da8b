/*
 * Screen contract that shows documents, a summary and a receipt, and supplies the current product,
 * which may be null.
 */
package lorretra

import app.ui.base.BaseView
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import net.galvalia.phoenix.ui.main.product.voucher.model.dto.LorreTraSummary
import net.galvalia.printer.document.Document

interface LorreTraView: BaseView{

    fun showDocumentsWithProduct(documents: ArrayList<Document>)

    fun showSummary(lorreTraSummary: LorreTraSummary)

    fun getProduct(): Product?

    fun showReceipt()
}
