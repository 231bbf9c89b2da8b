/*
 * Extends dynamic input storage with product-level loading: the input parameters a product needs,
 * its option configuration, and a price lookup that yields a HomeRoute from the chosen values.
 */
package app.product.dynamic

import app.product.details.DynamicInputRepository
import app.nav.HomeRoute
import app.productview.ProductConfig
import io.reactivex.Flowable
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import net.galvalia.phoenix.ui.main.dynamic.model.input.DynamicValue
import net.galvalia.phoenix.ui.main.product.details.model.dto.DynamicInputParams

interface DynamicProductRepository : DynamicInputRepository {
    
    fun loadDynamicInputParams(product: Product?): Flowable<List<DynamicInputParams?>>
    fun loadOptions(product: Product?): Flowable<ProductConfig>
    /**
     * The returned stream itself is nullable, so callers must handle a null return as well as the
     * items it emits.
     */
    fun loadPriceInfo(product: Product, parameters: Map<String, DynamicValue>): Flowable<HomeRoute>?
}
