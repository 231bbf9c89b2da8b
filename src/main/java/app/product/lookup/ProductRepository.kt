/*
 * Declares session-backed lookup of a product by id and of dynamic input parameters by method
 * name, and either result may be null.
 */
package app.product.lookup

import net.galvalia.phoenix.data.remote.main.product.dto.Product
import net.galvalia.phoenix.ui.main.product.details.model.dto.DynamicInputParams
import session.SessionRepository

interface ProductRepository : SessionRepository {
    fun findProduct(id: String?): Product?
    
    fun getDynamicInputParams(methodName: String?): List<DynamicInputParams>?
    
}
