package app.product

import app.nav.HomeRoute
import app.nav.SettingsRoute
import io.reactivex.Flowable
import net.galvalia.phoenix.data.remote.main.product.model.request.ExecuteProductRequest
import net.galvalia.phoenix.data.remote.main.product.model.request.PlayLottoRequest
import net.galvalia.phoenix.data.remote.main.product.model.request.PlayLottoZambiaRequest
import net.galvalia.phoenix.data.remote.main.product.model.request.ProductMenuRequest
import net.galvalia.phoenix.data.remote.main.product.model.response.ProductMenuResponse
import net.galvalia.phoenix.ui.main.dynamic.model.input.DynamicValue

/**
 * backend for product handling
 * used to execute products and check results
 */
interface ProductApi {
    /**
     * execute and send the products specified in the request
     */
    fun executeProduct(request: ExecuteProductRequest, parameters: Map<String, DynamicValue>): Flowable<HomeRoute>


    /**
     * execute the product in the request with the given confirmation number
     */
    fun confirmProduct(request: ExecuteProductRequest, confirmationNumber: String?): Flowable<HomeRoute>

    /**
     * play lotto, and return the result to the caller
     */
    fun playLotto(request: PlayLottoRequest): Flowable<SettingsRoute>

    /**
     * get the product menu for the request
     */
    fun getProductMenu(request: ProductMenuRequest): Flowable<ProductMenuResponse>

    /**
     * play lotto zambia
     */
    fun playLottoZambia(request: PlayLottoZambiaRequest): Flowable<SettingsRoute>
}
