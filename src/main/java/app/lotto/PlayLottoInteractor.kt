/*
 * Submits a lotto play by turning each session from the inherited getSession stream into a
 * PlayLottoRequest sent through productApi, which emits SettingsRoute values. The chain is
 * scheduled, passed through WrapperTransactionGuard, retried and shared among subscribers. Unlike
 * a nullable result, playLotto needs getSession to return a stream and throws when it does not.
 */
package app.lotto

import app.session.SessionStorage
import io.reactivex.Flowable
import io.reactivex.Scheduler
import lottocontract.PlayLottoContract
import app.nav.SettingsRoute
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import net.galvalia.phoenix.data.remote.main.product.model.request.PlayLottoRequest
import net.galvalia.phoenix.data.storage.auth.dto.Session
import org.reactivestreams.Publisher
import app.product.ProductApi
import retry.RetryPolicy
import session.SessionRepositoryImpl
import app.transaction.WrapperTransactionGuard

class PlayLottoInteractor(
    authStorage: SessionStorage,
    private val productApi: ProductApi,
    private val subscribeScheduler: Scheduler,
    private val observeScheduler: Scheduler) : SessionRepositoryImpl(authStorage), PlayLottoContract {
    private val retryPolicyFactory = RetryPolicy()

    private fun requestPlayLotto(requestReference: String, product: Product, boards: List<List<Int>>, session: Session)
            : Publisher<SettingsRoute>
    {
        val productId = product.id.toString()

        // Boards are passed on unchanged, one inner list of numbers per board, along with the
        // product's method.
        val request = PlayLottoRequest(
            session,
            requestReference,
            productId,
            product.method,
            boards)

        return productApi.playLotto(request)
    }

    override fun playLotto(product: Product, boards: List<List<Int>>): Flowable<SettingsRoute>
    {
        // Fixed before the chain is built, so resubscriptions from retryWhen reuse this reference.
        val requestReference = generateRequestReference()
        val session = getSession()!!
        // compose comes before retryWhen, so every retry resubscribes through the transaction
        // guard as well.
        return session.flatMap { s ->
            requestPlayLotto(
                requestReference,
                product,
                boards,
                s)
        }
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)
            .compose(WrapperTransactionGuard())
            .retryWhen(retryPolicy())
            .publish()
            .autoConnect()
    }

    fun retryPolicy() = retryPolicyFactory.createRetryHandler()
}
