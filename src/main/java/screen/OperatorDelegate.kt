package screen

import net.galvalia.phoenix.data.remote.main.product.dto.Product
import net.galvalia.printer.document.Document

/** Navigation a screen offers to the flows it starts (BaseFragment passes each to its ScreenPresenter). */
interface OperatorDelegate {
    fun openBluetoothDevices()

    fun openBookingConfirmation(document: Document, product: Product, confirmationNumber: String, bookingReference: String)

    fun openNetworkRecharge(networkCarrierRechargeCode: String)

    fun openHome()

    fun showBookingList()

    fun showSearch()
}
