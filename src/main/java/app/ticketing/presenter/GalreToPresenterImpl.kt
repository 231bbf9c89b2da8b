/*
 * Reserves and pays for bus tickets through GalreToService. Each call shows a progress dialog on
 * subscription, dismisses it on termination, and registers the subscription through addDisposable.
 * A successful payment updates the balance through DynamicResponsePresenter, stores the
 * confirmation number in ReceiptCodeStore, and shows a receipt built from the response message.
 * Errors from either call are passed to onError.
 */
package app.ticketing.presenter

import app.bus.booking.BusBookingSummary
import app.core.ReceiptCodeStore
import presenter.AbstractPresenter
import galreto.GalreToPresenter
import galreto.GalreToService
import galreto.GalreToView
import dynamicresponse.DynamicResponseCallback
import dynamicresponse.DynamicResponsePresenter
import io.reactivex.Flowable
import net.galvalia.phoenix.data.remote.main.galreto.model.PayForBusTicketResponse
import net.galvalia.phoenix.data.remote.main.galreto.model.ReserveTicketResponse
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import net.galvalia.printer.document.Document
import session.SessionRepository

class GalreToPresenterImpl(private val galreToModel: GalreToService) : AbstractPresenter<GalreToView, GalreToService>(galreToModel), GalreToPresenter, DynamicResponseCallback {
    private val dynamicResponsePresenter = DynamicResponsePresenter()

    /**
     * Auto print follows the product's setting, while manual print is always enabled.
     */
    private fun buildReceipt(response: PayForBusTicketResponse, product: Product): Document {
        val receipt = Document.buildDocumentFromMessage(response.responseMessage)

        receipt.isAutoPrintEnabled = product.autoPrint
        receipt.isManualPrintEnabled = true

        return receipt
    }

    private fun printReceipt(product: Product, response: PayForBusTicketResponse, transactionReference: String) {
        if (isViewAttached()) {

            // The confirmation number is stored before the receipt is shown, keyed with the
            // reference passed in.
            ReceiptCodeStore.saveBusTicketCode(view!!.activity, response.confirmationNumber, transactionReference)

            val receipt = buildReceipt(response, product)
            // This overrides the product's autoPrint, so a paid ticket's receipt is always set to
            // print automatically.
            receipt.isAutoPrintEnabled = true
            view!!.showReceipt(receipt, product, response.confirmationNumber, transactionReference)
        }
    }

    private fun subscribeReserveTicket(reserveTicketApiCall: Flowable<ReserveTicketResponse>) {
        addDisposable(reserveTicketApiCall
                .subscribe(
                        { reserveTicketResponse: ReserveTicketResponse ->
                            view!!.onTicketReserved(reserveTicketResponse)
                        },
                        { throwable: Throwable? ->
                            onError(throwable!!)
                        }
                )
        )
    }

    private fun subscribePayForBusTicket(payForBusTicketApiCall: Flowable<PayForBusTicketResponse>, product: Product, transactionReference: String) {
        addDisposable(payForBusTicketApiCall
                .subscribe(
                        { galreToResponse: PayForBusTicketResponse ->
                            updateBalance(galreToModel, galreToResponse.balance)

                            printReceipt(product, galreToResponse, transactionReference)

                        },
                        { throwable: Throwable? ->
                            onError(throwable!!)
                        }
                )
        )
    }

    /**
     * The dialog steps check isViewAttached, so a detached view gets no dialog calls. The call
     * still goes ahead either way.
     */
    override fun reserveTicket(reserveParams: BusBookingSummary) {
        val reserveTicketApiCall = galreToModel.reserveTicket(reserveParams)
                .doOnSubscribe { subscription: org.reactivestreams.Subscription? ->
                    if (isViewAttached()) {
                        view?.showDialog("Reserving Ticket, please wait")
                    }
                }
                .doOnTerminate {
                    if (isViewAttached()) {
                        view?.dismissDialog()
                    }
                }

        subscribeReserveTicket(reserveTicketApiCall)
    }

    override fun payForTicket(product: Product, bookingReference: String) {
        // The old code is read when payForTicket is called, so the view must be attached at that
        // moment.
        val oldTicketCode = ReceiptCodeStore.getFirstBusTicketCode(view!!.activity)

        val payForBusTicketApiCall = galreToModel.payForTicket(product, bookingReference)
                .doOnSubscribe { subscription: org.reactivestreams.Subscription? ->
                    if (isViewAttached()) {
                        // The previous ticket code is removed only at subscription and only when
                        // stored codes exist.
                        if (ReceiptCodeStore.hasReceiptCodes(view!!.activity)) {
                            ReceiptCodeStore.removeBusTicketCode(view!!.activity, oldTicketCode, bookingReference)
                        }

                        view!!.showDialog("Processing, please wait...")
                    }
                }
                .doOnTerminate {
                    if (isViewAttached()) {
                        view!!.dismissDialog()
                    }
                }

        // The bookingReference is passed in the transactionReference position, so the receipt code
        // is saved under the booking reference.
        subscribePayForBusTicket(payForBusTicketApiCall, product, bookingReference)
    }

    /**
     * Public so the balance update goes through the shared DynamicResponsePresenter instead of
     * being done here.
     */
    fun updateBalance(sessionRepository: SessionRepository, newBalance: String?) {
        dynamicResponsePresenter.updateBalance(sessionRepository, newBalance)
    }
}
