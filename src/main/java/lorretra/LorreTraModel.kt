package lorretra

import io.reactivex.Flowable
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import net.galvalia.phoenix.ui.main.product.voucher.model.dto.LorreTraResponse
import session.SessionRepository

interface LorreTraModel: SessionRepository {
    /**
     * Returns a deferred Flowable whose result is the response for count vouchers of product.
     */
    fun printBulkVouchers(product: Product, count: Int, confirmationNumber: String?): Flowable<LorreTraResponse>
}
