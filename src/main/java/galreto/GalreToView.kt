package galreto

import app.ui.base.BaseView
import net.galvalia.phoenix.data.remote.main.galreto.model.ReserveTicketResponse
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import net.galvalia.printer.document.Document
import screen.OperatorDelegate

/** The passenger screen of a bus ticket purchase: shows the reservation, then the paid ticket. */
interface GalreToView : BaseView, OperatorDelegate {
    fun onTicketReserved(reserveTicketResponse: ReserveTicketResponse)

    fun showReceipt(document: Document, product: Product, confirmationNumber: String, bookingReference: String) =
        openBookingConfirmation(document, product, confirmationNumber, bookingReference)
}
