/*
 * Declares storage for products and method input parameters, with product lists and method maps
 * saved separately from their hash strings. Full reads and hashes come back as Flowable and writes
 * as Completable, while lookups by id, by category search and by method name return directly and
 * may be null.
 */
package product2

import io.reactivex.Completable
import io.reactivex.Flowable

import net.galvalia.phoenix.data.remote.main.product.dto.Category
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import net.galvalia.phoenix.data.remote.main.product.dto.ProductList
import net.galvalia.phoenix.ui.main.product.details.model.dto.DynamicInputParams

interface ProductRepository {

    fun getProductList(): Flowable<ProductList>
    fun getProductById(id: String?): Product?
    fun findProduct(categoryList: List<Category>,productId : String) : Product?
    fun saveProducts(productList: ProductList): Completable
    /**
     * The hash is stored apart from saveProducts, so callers pair the two writes themselves.
     */
    fun saveProductHash(productListHash: String): Completable
    fun getProductHash(): Flowable<String>
    /**
     * Unlike getMethodList, this returns its result directly rather than through Flowable.
     */
    fun getMethodParams(methodName: String?): List<DynamicInputParams>?
    fun getMethodList(): Flowable<Map<String, List<DynamicInputParams>>>
    fun saveMethodListHash(methodHash: String): Completable
    /**
     * Method parameters are keyed by method name, and getMethodParams reads one entry of this map.
     */
    fun saveMethodList(methodList: Map<String, List<DynamicInputParams>>): Completable
    fun getMethodListHash(): Flowable<String>

}
