package galreto

import app.bus.booking.BusBookingSummary
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import presenter.BasePresenter

/** Reserves a ticket and pays for it (implemented by app.ticketing.presenter.GalreToPresenterImpl). */
interface GalreToPresenter : BasePresenter<GalreToView, GalreToService> {
    fun reserveTicket(data: BusBookingSummary)

    fun payForTicket(product: Product, bookingReference: String)
}
