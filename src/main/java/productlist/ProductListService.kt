package productlist

import app.nav.HomeRoute
import io.reactivex.Completable
import io.reactivex.Flowable
import net.galvalia.phoenix.data.remote.main.product.dto.Category
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import net.galvalia.phoenix.data.remote.main.product.dto.ProductList
import net.galvalia.phoenix.data.storage.auth.dto.Session
import session.SessionRepository

/**
 * The product menu and favourites as the product screens read them (implemented by
 * app.product.repository.ProductRepositoryImpl).
 */
interface ProductListService : SessionRepository {
    fun addProduct(product: Product): Completable

    fun removeProduct(product: Product): Completable

    fun loadProducts(category: Category): Flowable<ProductList>

    fun loadProductList(): Flowable<ProductList>

    fun loadProductInfo(product: Product): Flowable<HomeRoute>

    fun loadSession(): Flowable<Session>

    /** The current session. */
    val currentSession: Flowable<Session>
        get() = loadSession()
}
