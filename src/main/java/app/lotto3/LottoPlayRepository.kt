/*
 * Plays a Lotto Zambia product for the current session and returns the result as a shared, retried
 * stream. executeProduct generates one request reference and gets the session from getSession. It
 * then sends a PlayLottoZambiaRequest through ProductApi with the product id, method, chosen
 * numbers and msisdn. The result passes through WrapperTransactionGuard before retryWhen, so
 * whatever that transformer emits or fails with reaches the RetryPolicy handler.
 * publish().autoConnect() shares one upstream run among subscribers.
 */
package app.lotto3

import app.nav.SettingsRoute
import app.product.ProductApi
import app.session.SessionStorage
import app.transaction.WrapperTransactionGuard
import io.reactivex.functions.Function as Mapper
import io.reactivex.Flowable
import io.reactivex.Scheduler
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import net.galvalia.phoenix.data.remote.main.product.model.request.PlayLottoZambiaRequest
import net.galvalia.phoenix.data.storage.auth.dto.Session
import product.execute.ProductExecuteApi
import org.reactivestreams.Publisher as AccountHistoryResult
import retry.RetryPolicy
import session.SessionRepositoryImpl

class LottoPlayRepository(
        authStorage: SessionStorage,
        private val productApi: ProductApi,
        private val subscribeScheduler: Scheduler,
        private val observeScheduler: Scheduler) : SessionRepositoryImpl(authStorage), ProductExecuteApi {
    private val retryHandler = RetryPolicy()

    private fun playLottoZambia(
            requestReference: String,
            product: Product,
            numbers: List<Int>,
            msisdn: String,
            session: Session): AccountHistoryResult<SettingsRoute>? {
        return productApi.playLottoZambia(PlayLottoZambiaRequest(session, requestReference, product.id.toString(), product.method, numbers, msisdn))
    }

    override fun executeProduct(product: Product, numbers: List<Int>, msisdn: String): Flowable<SettingsRoute> {
        // The reference is created once per executeProduct call, outside the chain, so every
        // retried attempt sends the same reference.
        val requestReference = generateRequestReference()
        return getSession()!!
                .flatMap { session -> playLottoZambia(requestReference, product, numbers, msisdn, session) }
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .compose(WrapperTransactionGuard())
                .retryWhen(retryPolicy())
                .publish()
                .autoConnect()
    }

    fun retryPolicy(): Mapper<Flowable<Throwable>, AccountHistoryResult<*>> {
        return retryHandler.createRetryHandler()
    }
}
