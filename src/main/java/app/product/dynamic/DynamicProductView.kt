/*
 * Declares a dynamic input view that can also display a product and its price for the chosen
 * dynamic values.
 */
package app.product.dynamic

import app.product.details.DynamicInputView
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import net.galvalia.phoenix.ui.main.dynamic.model.input.DynamicValue

interface DynamicProductView : DynamicInputView {
    
    fun showProduct(product: Product)
    fun showPrice(product: Product, parameters: MutableMap<String, DynamicValue>)
}
