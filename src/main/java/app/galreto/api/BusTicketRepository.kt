/*
 * Declares the bus ticket data contract on top of SessionRepository: a payment call that takes a
 * booking reference, a confirmation call without one, and a product lookup; both calls return a
 * nullable Flowable.
 */
package app.galreto.api

import io.reactivex.Flowable
import net.galvalia.phoenix.data.remote.main.galreto.model.PayForBusTicketConfirmResponse
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import response.ResponseMap
import session.SessionRepository

interface BusTicketRepository : SessionRepository {
    fun payForBusTicket(productId: String, confirmationNumber: String, bookingReference: String): Flowable<PayForBusTicketConfirmResponse>?
    fun getProduct(productId: String?): Product?
    fun confirmBusTicketPayment(productId: String, confirmationNumber: String): Flowable<ResponseMap>?
}
