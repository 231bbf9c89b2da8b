/*
 * Turns scanned QR text into a Product. parseQrData deserialises the JSON into a QRProduct with
 * Gson. toProduct then merges that QRProduct with the model's stored product and its dynamic input
 * parameters. Each parameter is filled with the autocomplete value keyed by its 1-based position.
 */
package app.qr

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import qrscanner.PresenterContract
import qrscanner.QrModel
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import net.galvalia.phoenix.ui.main.product.details.model.dto.DynamicInputParams
import net.galvalia.phoenix.ui.main.qr_scanner.dto.QRProduct
import presenter.AbstractPresenter
import app.ui.base.BaseView
import app.core.AppConfig

class QrScanPresenter(private val qrModel: QrModel) : AbstractPresenter<BaseView, QrModel>(qrModel), PresenterContract {

    override fun parseQrData(scannedQRData: String?): QRProduct? {
        val appConfig = AppConfig
        // Gson returns null for null or empty input, and malformed JSON throws
        // JsonSyntaxException.
        return Gson().fromJson<QRProduct>(scannedQRData, QrProductTypeToken().type)
    }

    override fun toProduct(qrProduct: QRProduct?): Product? {
        if (qrProduct == null) {
            return null
        }

        val modelProduct = qrModel.findProduct(qrProduct.productId)
        // An unknown product id passes a null method here. If no parameters are found, the method
        // returns null before the product check.
        val dynamicInputParams = qrModel.findDynamicInputParams(modelProduct?.method)

        if (dynamicInputParams == null) {
            return null
        }
        val size = dynamicInputParams.size
        // Keys are 1-based strings: the parameter at index 0 looks up "1", index 1 looks up "2".
        for (i in 1..size) {
            dynamicInputParams[i - 1]!!.autoCompleteParameter = findAutoCompleteValue(i.toString(), qrProduct.autoCompleteValues)
        }

        // All fields except the id and the description come from the stored product.
        return if (modelProduct != null) Product(qrProduct.productId.toLong(),
                modelProduct.category,
                modelProduct.method,
                modelProduct.privilegeLevel,
                modelProduct.value,
                modelProduct.priorityOrder,
                modelProduct.provider,
                qrProduct.description,
                modelProduct.imageUrl,
                modelProduct.autoPrint, false, dynamicInputParams, qrProduct.autoCompleteValues)
        else null
    }

    /**
     * Maps are scanned in order, and the first one containing the key decides the result. For
     * example, [{"1":""},{"1":"y"}] with position "1" gives "" rather than "y".
     */
    private fun findAutoCompleteValue(position: String, autoCompleteParameters: List<Map<String, String>>): String {
        for (autoCompleteValue in autoCompleteParameters) {
            if (autoCompleteValue.containsKey(position)) {
                return if (!TextUtils.isEmpty(autoCompleteValue[position])) autoCompleteValue[position]!! else ""
            }
        }
        return ""
    }

    /**
     * The subclass keeps the generic QRProduct type so Gson can read it.
     */
    class QrProductTypeToken : TypeToken<QRProduct>()
}
