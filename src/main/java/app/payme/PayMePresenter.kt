/*
 * Turns an incoming Intent into a Product. extractMinifiedProduct decodes a Base64 JSON
 * MinifiedProduct from the URI query parameter value. toProduct then merges it with the stored
 * product and that product's dynamic input params from ProductRepository. Autocomplete values,
 * keyed by 1-based position strings, are written into the matching input params before the Product
 * is built.
 */
package app.payme

import android.content.Intent
import android.os.Build
import android.text.TextUtils
import app.product.lookup.ProductMapper
import app.product.lookup.ProductRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Base64
import net.galvalia.phoenix.data.remote.main.product.dto.MinifiedProduct
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import net.galvalia.phoenix.ui.main.product.details.model.dto.DynamicInputParams
import presenter.AbstractPresenter
import app.ui.base.BaseView

class PayMePresenter(private val payMeModel: ProductRepository) : AbstractPresenter<BaseView, ProductRepository>(payMeModel), ProductMapper {

    /**
     * Gets the autocomplete value for the position
     * @param position the position to find
     * @param autoCompleteParameters the list of autoComplete params
     */
    private fun findAutoCompleteValue(position: String, autoCompleteParameters: List<Map<String, String>>?): String? {
        // A null list, a missing key or an empty value all yield an empty string; the first map
        // holding the key decides, even when its value is empty.
        if (autoCompleteParameters == null) return ""
        for (param in autoCompleteParameters) {
            if (param != null && param.containsKey(position)) {
                return if (!TextUtils.isEmpty(param[position])) {
                    param[position]
                } else {
                    ""
                }
            }
        }
        return ""
    }

    private class MinifiedProductTypeToken : TypeToken<MinifiedProduct>()

    override fun extractMinifiedProduct(payMeIntent: Intent?): MinifiedProduct? {
        /**
         * A missing Intent, URI or value parameter returns null instead of throwing.
         */
        val data = payMeIntent?.data ?: return null
        val base64 = data.getQueryParameter("value") ?: return null
        // java.util.Base64 is only available from API 26
        val bytes = if (Build.VERSION.SDK_INT >= 26) {
            Base64.getDecoder().decode(base64)
        } else {
            android.util.Base64.decode(base64, android.util.Base64.DEFAULT)
        }
        val json = String(bytes, Charsets.UTF_8)
        /**
         * Malformed Base64 or JSON throws from the decoder or Gson rather than returning null.
         */
        return Gson().fromJson(json, MinifiedProductTypeToken().type)
    }

    override fun toProduct(minifiedProduct: MinifiedProduct): Product {
        val product = payMeModel.findProduct(minifiedProduct.productId)
        // Throws if the product id isn't found or the method has no dynamic input params, because
        // of the two !! checks.
        val dynamicInputParamsList: List<DynamicInputParams?> = payMeModel.getDynamicInputParams(product!!.method)!!
        // Key "n" fills index n-1, so with 3 params keys "1" to "3" fill indices 0 to 2.
        for (position in 1..dynamicInputParamsList.size) {
            dynamicInputParamsList[position - 1]?.autoCompleteParameter = findAutoCompleteValue(position.toString(), minifiedProduct.autoCompleteValues) ?: ""
        }
        // Only the id, description and autocomplete values come from the minified product; the
        // other fields come from the stored product.
        return Product(
                minifiedProduct.productId.toLong(),
                product.category,
                product.method,
                product.privilegeLevel,
                product.value,
                product.priorityOrder,
                product.provider,
                minifiedProduct.description,
                product.imageUrl,
                product.autoPrint,
                false,
                dynamicInputParamsList,
                minifiedProduct.autoCompleteValues
        )
    }
}
