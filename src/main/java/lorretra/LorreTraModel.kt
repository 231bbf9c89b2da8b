package lorretra

import io.reactivex.h_2
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import net.galvalia.phoenix.ui.main.product.voucher.model.dto.LorreTraResponse
import session.SessionRepository

interface LorreTraModel: SessionRepository {
    /**
     * Returns a deferred h_2 whose result is the response for count vouchers of product.
     */
    fun printBulkVouchers(product: Product, count: Int, confirmationNumber: String): h_2<LorreTraResponse>
}
