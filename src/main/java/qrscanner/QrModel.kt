package qrscanner

import base.reference.ReferenceContract
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import net.galvalia.phoenix.ui.main.product.details.model.dto.DynamicInputParams

/** The stored products a scanned QR code is looked up in (app.qr.QrScanPresenter's model). */
interface QrModel : ReferenceContract {
    fun findProduct(productId: String): Product?

    fun findDynamicInputParams(method: String?): List<DynamicInputParams?>?
}
