package app.productstorage.impl

import app.session.SessionStorage
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import net.galvalia.phoenix.ui.main.product.details.model.dto.DynamicInputParams
import product2.ProductRepository
import qrscanner.QrModel
import session.SessionRepositoryImpl

/**
 * The QR scanner's model (app.di3.ProductStorageModule): a scanned product is looked up in the
 * products and method parameters the product menu stored.
 */
class ProductStorageModelImpl(
    authStorage: SessionStorage,
    private val productStorage: ProductRepository
) : SessionRepositoryImpl(authStorage), QrModel {

    override fun findProduct(productId: String): Product? = productStorage.getProductById(productId)

    override fun findDynamicInputParams(method: String?): List<DynamicInputParams?>? = productStorage.getMethodParams(method)
}
