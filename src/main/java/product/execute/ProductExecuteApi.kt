package product.execute

import app.nav.SettingsRoute
import io.reactivex.Flowable
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import session.SessionRepository

/**
 * Session-backed execution API; every parameter and the returned stream may be null.
 */
interface ProductExecuteApi : SessionRepository {
    /**
     *
     *
     * Method to execute a product and return the execute response
     *
     *
     * @param product the product to execute
     * @param numbers the numbers to execute
     * @param msisdn  the msisdn to execute
     * @return the execute response stream
     */
    fun executeProduct(product: Product, numbers: List<Int>, msisdn: String): Flowable<SettingsRoute>
}
