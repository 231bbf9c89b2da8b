/*
 * Declares Retrofit POST calls for the product menu, product execution and lotto play, each a
 * Single emitting one parsed body or an error.
 */
package net.galvalia.phoenix.data.remote.main.product.retrofit

import io.reactivex.Single

import net.galvalia.phoenix.data.remote.main.product.model.request.ExecuteProductRequest
import net.galvalia.phoenix.data.remote.main.product.model.request.PlayLottoRequest
import net.galvalia.phoenix.data.remote.main.product.model.request.PlayLottoZambiaRequest
import net.galvalia.phoenix.data.remote.main.product.model.request.ProductMenuRequest
import net.galvalia.phoenix.data.remote.main.product.model.response.ProductMenuResponse

import app.nav.HomeRoute
import app.nav.SettingsRoute

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface RetrofitProductService {
    @POST("productMenu")
    fun getProductMenu(@Body productMenuRequest: ProductMenuRequest): Single<ProductMenuResponse>

    /**
     * The method string fills the relative path at call time; Retrofit URL-encodes it, so a slash
     * becomes %2F, not a path separator.
     */
    @POST("{method}")
    fun executeProduct(@Path("method") method: String, @Body executeProductRequest: ExecuteProductRequest): Single<HomeRoute>

    /**
     * Sends the map as the body, so JSON field names come only from its keys.
     */
    @POST("{method}")
    fun executeProductWithParameters(@Path("method") method: String, @Body parameters: Map<String, String>): Single<HomeRoute>

    @POST ("{method}")
    fun playLotto(@Path("method") method: String, @Body payload: PlayLottoRequest): Single<SettingsRoute>

    /**
     * Unlike playLotto, the path here is fixed.
     */
    @POST ("playLottoZambiaSelfPick")
    fun playLottoZambia(@Body payload: PlayLottoZambiaRequest): Single<SettingsRoute>

}
