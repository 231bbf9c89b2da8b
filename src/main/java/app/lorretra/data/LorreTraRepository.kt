package app.lorretra.data

import app.product.ProductApi
import app.session.SessionStorage
import app.transaction.WrapperTransactionGuard
import io.reactivex.Flowable
import io.reactivex.Scheduler
import lorretra.LorreTraModel
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import net.galvalia.phoenix.data.remote.main.product.model.request.ExecuteProductRequest
import net.galvalia.phoenix.ui.main.product.voucher.model.dto.LorreTraResponse
import session.SessionRepositoryImpl
import voucher.VoucherResponse

/**
 * Buys vouchers by executing the product once per voucher, one after another, each with the
 * payment's confirmation number. The first failed call ends the batch: the result keeps the vouchers
 * bought so far and that call's error.
 */
class LorreTraRepository(
    authStorage: SessionStorage?,
    private val productApi: ProductApi,
    private val subscribeScheduler: Scheduler,
    private val observeScheduler: Scheduler
) : SessionRepositoryImpl(authStorage), LorreTraModel {

    override fun printBulkVouchers(product: Product, count: Int, confirmationNumber: String?): Flowable<LorreTraResponse> {
        val result = LorreTraResponse(amountRequested = count, error = Throwable())
        return getSession()!!.take(1).flatMap { session ->
            Flowable.range(0, count).concatMap {
                productApi.confirmProduct(
                    ExecuteProductRequest(session, generateRequestReference(), product.method, product.id.toString()),
                    confirmationNumber)
                    .compose(WrapperTransactionGuard())
            }
        }
            .doOnNext { route -> result.addVoucherResponse(VoucherResponse().apply { putAll(route) }) }
            .ignoreElements()
            .onErrorComplete { error -> result.error = error; true }
            .andThen(Flowable.just(result))
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)
    }
}
