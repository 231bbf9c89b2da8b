/*
 * Plain holder of a product option with its label and amount limits.
 */
package app.bus.booking

import net.galvalia.phoenix.data.remote.main.product.dto.Product

class BookingProductItem {
    var label: String? = null
    var minAmount: Int = 0
    var maxAmount: Int = 0
    var product: Product? = null
}
