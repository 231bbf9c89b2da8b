/*
 * Declares what a bus ticket screen offers its presenter: showing and printing documents through
 * DocumentSink, plus the product id, booking reference, confirmation flag and loading state.
 */
package app.galreto.api

import app.ui.base.BaseView
import java.util.ArrayList
import net.galvalia.printer.document.Document
import printing.DocumentSink

interface BusTicketView : BaseView, DocumentSink {
    fun showDocuments(documents: ArrayList<Document>)
    fun getProductId(): String?
    fun getBookingReference(): String?
    fun isConfirmed(): Boolean
    fun setRefreshing(refreshing: Boolean): Unit
    fun hideLoading()
    fun isLoading(): Boolean
    fun onDocumentsPrinted()
}
