package product2

import io.reactivex.b_2
import io.reactivex.h_2

import net.galvalia.phoenix.data.remote.main.product.dto.Category
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import net.galvalia.phoenix.data.remote.main.product.dto.ProductList
import net.galvalia.phoenix.ui.main.product.details.model.dto.DynamicInputParams

interface ProductRepository {

    fun getProductList(): h_2<ProductList>
    /**
     * Returns null when no product matches the id.
     */
    fun getProductById(id: String): Product?
    fun findProduct(categoryList: List<Category>,productId : String) : Product?
    fun saveProducts(productList: ProductList): b_2
    /**
     * The product list and method list each have a hash that is saved and read separately from the
     * list itself.
     */
    fun saveProductHash(productListHash: String): b_2
    fun getProductHash(): h_2<String>
    /**
     * Unlike getMethodList, this returns its result directly rather than through h_2.
     */
    fun getMethodParams(methodName: String): List<DynamicInputParams>
    fun getMethodList(): h_2<Map<String, List<DynamicInputParams>>>
    fun saveMethodListHash(methodHash: String): b_2
    fun saveMethodList(methodList: Map<String, List<DynamicInputParams>>): b_2
    fun getMethodListHash(): h_2<String>

}
