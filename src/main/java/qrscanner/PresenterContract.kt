package qrscanner

import net.galvalia.phoenix.data.remote.main.product.dto.Product
import net.galvalia.phoenix.ui.main.qr_scanner.dto.QRProduct

/** Turns a scanned product QR code into the product it names (app.qr.QrScanPresenter). */
interface PresenterContract {
    fun parseQrData(scannedQRData: String?): QRProduct?

    fun toProduct(qrProduct: QRProduct?): Product?
}
