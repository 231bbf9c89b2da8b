package galreto

import app.bus.booking.BusBookingSummary
import io.reactivex.Flowable
import net.galvalia.phoenix.data.remote.main.galreto.model.PayForBusTicketResponse
import net.galvalia.phoenix.data.remote.main.galreto.model.ReserveTicketResponse
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import session.SessionRepository

/** Reserves and pays for bus tickets (implemented by app.valnodor.GalreToRepository). */
interface GalreToService : SessionRepository {
    fun reserveTicket(reserveParams: BusBookingSummary): Flowable<ReserveTicketResponse>

    fun payForTicket(product: Product, bookingReference: String): Flowable<PayForBusTicketResponse>
}
