/*
 * Pays for a bus ticket by taking the current session from the base presenter and feeding it into
 * a confirm request on galreToApi, and looks up products in the product repository. Each
 * payForBusTicket call builds one request, schedules it and retries it under the inherited retry
 * policy. The returned stream is shared, so several subscribers see one payment request.
 */
package app.almedex

import app.galreto.api.BusTicketRepository
import app.telvavio.GalreToApi
import app.confirmation2.ConfirmationPresenter
import app.session.SessionStorage
import confirmation2.ConfirmationService
import io.reactivex.Scheduler
import io.reactivex.Flowable
import io.reactivex.functions.Function
import net.galvalia.phoenix.data.remote.main.galreto.model.PayForBusTicketConfirmRequest
import net.galvalia.phoenix.data.remote.main.galreto.model.PayForBusTicketConfirmResponse
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import net.galvalia.phoenix.data.storage.auth.dto.Session
import product2.ProductRepository

class BusTicketPaymentPresenter(authStorage: SessionStorage?,
                                confirmationApi: ConfirmationService?,
                                private var galreToApi: GalreToApi,
                                private val productStorage: ProductRepository,
                                private val subscribeScheduler: Scheduler,
                                private val observeScheduler: Scheduler)
    : ConfirmationPresenter(authStorage, confirmationApi!!, subscribeScheduler, observeScheduler), BusTicketRepository {

    /**
     * Returns null when getSession() yields null. Subscription work runs on subscribeScheduler and
     * results arrive on observeScheduler. A retry resubscribes the whole chain, session lookup
     * included. publish().autoConnect() starts the request on the first subscriber, and later
     * subscribers join it instead of sending another payment.
     */
    override fun payForBusTicket(productId: String, confirmationNumber: String, bookingReference: String): Flowable<PayForBusTicketConfirmResponse>? {
        // Made once outside the flatMap, so every retry sends the same reference.
        val requestReference = generateRequestReference()
        return this.getSession()?.flatMap(buildPaymentAction(productId, requestReference, confirmationNumber, bookingReference))
                ?.subscribeOn(subscribeScheduler)
                ?.observeOn(observeScheduler)
                ?.retryWhen(retryPolicy())
                ?.publish()
                ?.autoConnect()
    }

    /**
     * The request takes bookingReference before confirmationNumber, the reverse of this method's
     * parameter order.
     */
    private fun buildPaymentAction(productId: String, requestReference: String, confirmationNumber: String, bookingReference: String): Function<Session, Flowable<PayForBusTicketConfirmResponse>> {
        return Function { session ->
            galreToApi.payForBusTicketsConfirm(PayForBusTicketConfirmRequest(session!!, requestReference, productId, bookingReference, confirmationNumber))
        }
    }

    /**
     * Passes the id, null included, straight to the product repository.
     */
    override fun getProduct(productId: String?): Product? {
        return productStorage.getProductById(productId)
    }
}
