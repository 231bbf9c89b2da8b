package alrelia

import android.net.Uri
import com.google.gson.Gson
import net.galvalia.phoenix.data.remote.main.product.dto.MinifiedProduct
import net.galvalia.phoenix.data.remote.main.product.model.response.AlreLiaResponse
import response.ResponseMap
import app.constants2.ProductMethod
import net.galvalia.phoenix.data.remote.main.document.dto.QRCode
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import net.galvalia.phoenix.data.remote.main.product.model.response.PayMeQRCodeResponse
import net.galvalia.printer.document.Document

object AlreLiaBuilder {

    /**
     * What a PayMe product's answer shows: the link (alreLia) under the answer's message, or the
     * QR code the answer carries (payMeQR); null for any other product.
     */
    @JvmStatic
    fun toDocument(product: Product?, response: ResponseMap): Document? = when {
        // The link mapping is checked first, so a product for which both checks hold gets the
        // message-and-link document.
        ProductMethod.fromProduct(product).isAlreLiaMapping() ->
            Document.buildDocumentFromMessage(response.getBaseResponse().responseMessage + "\n" + toPayMeUri(response))
        ProductMethod.fromProduct(product).isQRCodeMapping() -> Document().apply {
            val qr = PayMeQRCodeResponse.from(response)
            qrCode = QRCode.buildQRFromBase64String(qr.qrCodeToDisplay, qr.qrCodeToPrint)
        }
        else -> null
    }

    fun toPayMeUri(response: ResponseMap): Uri {
        val linkResponse = AlreLiaResponse.from(response)
        val product = MinifiedProduct.fromResponse(linkResponse)
        val jsonObject = Gson().toJson(product)
        val bytesToEncode = jsonObject.toByteArray(Charsets.UTF_8)
        // From API 26 java.util.Base64 is used without padding; older devices use
        // android.util.Base64 with flags 0 (DEFAULT), which keeps '=' padding and adds line
        // breaks.
        val encodedData = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            java.util.Base64.getEncoder().withoutPadding().encodeToString(bytesToEncode)
        } else {
            android.util.Base64.encodeToString(bytesToEncode, 0)
        }
        // appendQueryParameter percent-encodes the value, so any '+', '/', '=' or line break from
        // the base64 text is escaped in the URI.
        return Uri.Builder()
                .authority("cdn.paylink.example")
                .scheme("https")
                .path("pay")
                .appendQueryParameter("value", encodedData)
                .build()
    }
}
