/*
 * Sends product, lotto and menu requests through RetrofitProductService and exposes each reply as
 * a Flowable via toFlowable. executeProduct flattens a request and its dynamic inputs into one
 * string map. confirmProduct chooses between that map form and sending the request object
 * unchanged.
 */
package app.product.data

import android.text.TextUtils
import app.constants.RequestParam
import app.nav.HomeRoute
import app.nav.SettingsRoute
import app.product.ProductApi
import io.reactivex.Flowable
import net.galvalia.phoenix.data.remote.main.product.model.request.ExecuteProductRequest
import net.galvalia.phoenix.data.remote.main.product.model.request.PlayLottoRequest
import net.galvalia.phoenix.data.remote.main.product.model.request.PlayLottoZambiaRequest
import net.galvalia.phoenix.data.remote.main.product.model.request.ProductMenuRequest
import net.galvalia.phoenix.data.remote.main.product.model.response.ProductMenuResponse
import net.galvalia.phoenix.data.remote.main.product.retrofit.RetrofitProductService
import net.galvalia.phoenix.ui.main.dynamic.model.input.DynamicValue

class ProductRepositoryImpl(private val service: RetrofitProductService) : ProductApi {

    /**
     * Keys are written in this order, so a dynamic parameter whose key equals one of the fixed
     * request parameter names overwrites that fixed value.
     */
    override fun executeProduct(request: ExecuteProductRequest, parameters: Map<String, DynamicValue>) : Flowable<HomeRoute> {
        val apiParameters = mutableMapOf<String, String>()
        apiParameters[RequestParam.REQUEST_REFERENCE.value] = request.requestReference
        // TextUtils.isEmpty is true for both null and "", so either value leaves the operator key
        // out of the map.
        if (!TextUtils.isEmpty(request.operator)) {
            apiParameters[RequestParam.OPERATOR.value] = request.operator
        } // else do not submit operator to API

        apiParameters[RequestParam.SESSION_UUID.value] = request.sessionUuid
        apiParameters[RequestParam.PRODUCT_ID.value] = request.productId

        for ((key, value) in parameters) {
            // Each DynamicValue is reduced to its API string through getApiValue.
            apiParameters[key] = value.getApiValue()
        }

        return service.executeProductWithParameters(request.method, apiParameters).toFlowable()
    }

    override fun confirmProduct(request: ExecuteProductRequest, confirmationNumber: String?): Flowable<HomeRoute> {
        // trim with it <= ' ' strips spaces and control characters, so "  \t" counts as blank and
        // the request goes unchanged to service.executeProduct. A value such as "A12" instead goes
        // through executeProduct with a single previous_confirmation_number parameter.
        return if (confirmationNumber != null && confirmationNumber.trim { it <= ' ' } != "")
            executeProduct(request, mutableMapOf("previous_confirmation_number" to DynamicValue(confirmationNumber)))
        else
            service.executeProduct(request.method, request).toFlowable()
    }

    override fun playLotto(request: PlayLottoRequest) : Flowable<SettingsRoute> {
        return service.playLotto(request.method, request).toFlowable()
    }

    override fun getProductMenu(request: ProductMenuRequest): Flowable<ProductMenuResponse> {
        return service.getProductMenu(request).toFlowable()
    }

    override fun playLottoZambia(request: PlayLottoZambiaRequest): Flowable<SettingsRoute> {
        return service.playLottoZambia(request).toFlowable()
    }
}
