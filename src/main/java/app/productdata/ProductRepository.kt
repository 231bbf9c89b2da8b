/*
 * Product lookup checks local storage first and, on a miss, fetches the product menu with the
 * current session, blocking until it arrives. The response passes through chained mappers in a
 * fixed order: a success check, saving methods and their hash, saving products and their hash,
 * then extracting the product list. That list's categories are then searched for the id, and
 * method parameters are read from storage only.
 */
package app.productdata

import app.product.ProductApi
import app.session.SessionStorage
import io.reactivex.functions.Function as Mapper
import io.reactivex.Flowable
import net.galvalia.phoenix.common.exception.ApiResponseException
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import net.galvalia.phoenix.data.remote.main.product.dto.ProductList
import net.galvalia.phoenix.data.remote.main.product.model.request.ProductMenuRequest
import net.galvalia.phoenix.data.remote.main.product.model.response.ProductMenuResponse
import net.galvalia.phoenix.ui.main.product.details.model.dto.DynamicInputParams
import app.product.lookup.ProductRepository as B2BProductRepository
import product2.ProductRepository as ProductStorage
import org.reactivestreams.Publisher as AccountHistoryResult
import session.SessionRepositoryImpl

class ProductRepository(
    private val authStorage: SessionStorage,
    private val productApi: ProductApi,
    private val productStorage: ProductStorage) :
    SessionRepositoryImpl(authStorage), B2BProductRepository {

    /**
     * Blocks twice, once for the session and once for the whole menu chain. A null first session
     * gives null, and a failed check or save surfaces as an exception from blockingFirst.
     */
    private fun fetchProductById(id: String): Product? {
            val requestReference = generateRequestReference()
            return authStorage.getSession().blockingFirst()?.let { session ->
                productApi.getProductMenu(ProductMenuRequest(session, requestReference))
                        .flatMap(buildSuccessCheck())
                        .flatMap(buildMethodsMapper())
                        .flatMap(buildProductListMapper())
                        .flatMap(buildProductListResult())
                        .blockingFirst()
                        .let { productList ->
                            productStorage.findProduct(productList.categories, id)
                        }
            }
    }

    /**
     * Emits the response's third component, which is typed as the ProductList that
     * fetchProductById searches.
     */
    private fun wrapMenuResponse(response: ProductMenuResponse): AccountHistoryResult<ProductList> =
            Flowable.just(response.component3())

    /**
     * Stores the method list, then its hash, and only after both complete re-emits the same
     * response to the next step.
     */
    private fun buildMethodsMapper() = Mapper<ProductMenuResponse, AccountHistoryResult<ProductMenuResponse>> {
        it.methods.let { methods ->
            it.methodHash.let { methodHash ->
                productStorage.saveMethodList(methods).andThen(productStorage.saveMethodListHash(methodHash)).andThen(Flowable.just(it))
            }
        }
    }

    /**
     * Follows the same pattern as the method mapper, but for the product list and the product
     * hash.
     */
    private fun buildProductListMapper() = Mapper<ProductMenuResponse, AccountHistoryResult<ProductMenuResponse>> { response: ProductMenuResponse ->
        response.productList.let { list ->
            response.productHash.let { hash ->
                productStorage.saveProducts(list).andThen(productStorage.saveProductHash(hash)).andThen(Flowable.just(response))
            }
        }
    }

    /**
     * A throw inside the flatMap mapper becomes an RxJava error signal, so an unsuccessful
     * response skips every save and is rethrown by blockingFirst.
     */
    private fun ensureSuccess(response: ProductMenuResponse): AccountHistoryResult<ProductMenuResponse> {
        if (!response.isSuccess()) throw ApiResponseException(response)
        return Flowable.just(response)
    }

    /**
     * The network is tried only when storage misses and the id is non-null, so a null id that
     * storage lacks yields null.
     */
    override fun findProduct(id: String?): Product? = productStorage.getProductById(id) ?: id?.let { fetchProductById(it) }

    override fun getDynamicInputParams(methodName: String?): List<DynamicInputParams>? =
            productStorage.getMethodParams(methodName)

    private fun buildProductListResult() = Mapper<ProductMenuResponse, AccountHistoryResult<ProductList>> { this.wrapMenuResponse(it) }

    private fun buildSuccessCheck() = Mapper<ProductMenuResponse, AccountHistoryResult<ProductMenuResponse>> { this.ensureSuccess(it) }

}
