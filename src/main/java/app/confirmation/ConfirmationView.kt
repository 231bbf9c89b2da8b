/*
 * The confirmation view supplies the product, shows a reference number and a possibly null
 * barcode, and closes.
 */
package app.confirmation

import android.graphics.Bitmap
import app.ui.base.BaseView
import net.galvalia.phoenix.data.remote.main.product.dto.Product

interface ConfirmationView : BaseView {

    fun getProduct(): Product?
    fun showReferenceNumber(referenceNumber: String)
    fun showBarcode(bitmap: Bitmap?)
    fun closeScreen()
}
