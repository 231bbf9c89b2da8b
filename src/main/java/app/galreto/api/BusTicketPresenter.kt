/*
 * Declares the bus ticket presenter contract, bound to BusTicketView and BusTicketRepository:
 * reporting a payment result, looking up a product, printing documents in full or as tickets or
 * receipts, and reporting a booking status.
 */
package app.galreto.api

import java.util.ArrayList
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import net.galvalia.printer.document.Document
import presenter.BasePresenter

interface BusTicketPresenter : BasePresenter<BusTicketView, BusTicketRepository> {
    fun showPaymentResult(orderId: Long, voucherNumber: String, result: String)
    fun findProduct(productId: String?): Product?
    fun printDocuments(documents: ArrayList<Document>)
    fun printTicketDocuments(documents: ArrayList<Document>)
    fun printReceiptDocuments(documents: ArrayList<Document>)
    fun notifyBookingStatus(orderId: Long, bookingId: String)
}
