/*
 * Six navigation calls implemented by ScreenPresenter; through this type a caller reaches them
 * without the presenter's other methods or its attached controller.
 */
package app.screen

import net.galvalia.phoenix.data.remote.main.product.dto.Product
import net.galvalia.printer.document.Document

interface FlowListener {
    fun openNetworkRecharge(networkCarrierRechargeCode: String)
    fun openOperatorPicker()
    fun openHome()
    fun openResetPassword()
    fun openBookingConfirmation(doc: Document, product: Product, confirmationNumber: String,
                                bookingReference: String)
    fun openSearchResults()
}
