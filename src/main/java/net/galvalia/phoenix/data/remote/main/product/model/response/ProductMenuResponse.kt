/*
 * Carries the parsed product menu reply, pairing the product list and the string-keyed map of
 * input parameter lists each with its own hash string, next to the balance as sent.
 */
package net.galvalia.phoenix.data.remote.main.product.model.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

import net.galvalia.phoenix.data.remote.main.product.dto.ProductList
import net.galvalia.phoenix.data.remote.model.BaseResponse
import net.galvalia.phoenix.ui.main.product.details.model.dto.DynamicInputParams

@Keep
@Parcelize
data class ProductMenuResponse(
    @SerializedName("balance")
    val balance: String,
    @SerializedName("product_list_hash")
    val productHash: String,
    @SerializedName("product_list")
    val productList: ProductList,
    @SerializedName("method_hash")
    val methodHash: String,
    @SerializedName("methods")
    val methods: Map<String, List<DynamicInputParams>>
) : BaseResponse()
