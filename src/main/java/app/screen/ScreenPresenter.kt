package app.screen

import android.os.Bundle
import app.bluetooth3.BluetoothDeviceView
import app.bus.booking.BusBookingDraft
import app.evnera.BusTripsRepository
import app.cardreader.CardReaderView
import app.core.NavigationHelper
import app.model.TripDetails
import app.util.ViewUtils
import confirmation.ConfirmationFragment
import interactive.SubmitFragment
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler
import net.galvalia.phoenix.data.remote.dto.EncoderData
import net.galvalia.phoenix.data.remote.main.operator.dto.Operator
import net.galvalia.phoenix.data.remote.main.product.dto.Category
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import net.galvalia.phoenix.data.remote.model.ConfirmationResponse
import net.galvalia.phoenix.data.remote.model.InteractiveResponse
import net.galvalia.phoenix.ui.auth.AuthActivity
import net.galvalia.printer.document.Document
import product4.ProductFragment
import response.ResponseMap

/**
 * Every show and open method passes a newly built screen to the attached view. With no view
 * attached the call does nothing, and since a safe call skips its argument, the screen is never
 * built either.
 */
class ScreenPresenter : FlowListener {

    private var controller: Controller? = null
    private var view: Router? = null

    // Screens that may be opened only once while a controller is attached
    private var visitedScreens = ArrayList<String>()
    private fun isScreenVisited(screenKey: String): Boolean {
        return visitedScreens.contains(screenKey)
    }

    private fun markScreenVisited(screenKey: String): Boolean {
        return visitedScreens.add(screenKey)
    }


    /**
     * The view is read from the new controller before anything is stored. The once-only list is
     * replaced with an empty one, so a screen opened under the previous controller can open again.
     */
    fun attachController(controller: Controller) {
        this.view = controller.Q4()
        this.controller = controller
        visitedScreens = ArrayList()
    }


    /**
     * After this, view-based calls do nothing, while the keyboard and activity helpers still run
     * and receive null from controller.
     */
    fun detachController() {
        this.controller = null
        this.view = null
        visitedScreens = ArrayList()
    }

    fun showFareRules() {
        view?.T(createTripScreen())
    }

    fun showItinerary(dataHolder: BusBookingDraft?) {
        view?.T(createItineraryScreen(dataHolder))
    }

    fun showDataHolder(dataHolder: BusBookingDraft) {
        view?.T(createDataScreen(dataHolder))
    }

    fun showSortedTrips(
        dataHolder: BusBookingDraft?, inBoundTrips: List<TripDetails>?,
        sortOptions: BusTripsRepository.BusSortOrder
    ) {
        view?.T(createSortedScreen(dataHolder, inBoundTrips, sortOptions))
    }

    fun showBookingList() {
        view?.T(createBookingScreen())
    }

    fun showTripDetails(dataHolder: BusBookingDraft?) {
        view?.T(createBookingDetail(dataHolder))
    }

    fun showPaymentMethods() {
        // Like createPaymentScreen, this screen has h and f applied, each with its own new HorizontalChangeHandler,
        // before it is shown.
        view?.T(createPaymentMethods().h(HorizontalChangeHandler()).f(HorizontalChangeHandler()))
    }

    fun showDocument(doc: Document, product: Product?) {
        showDocumentWithConfirmation(doc, product, null)
    }

    fun showDocumentWithConfirmation(doc: Document, product: Product?, confirmationNumber: String?) {
        dispatchDocuments(arrayListOf(doc), product, confirmationNumber)
    }

    fun showDocuments(docs: ArrayList<Document>, product: Product?) {
        dispatchDocuments(docs, product, null)
    }

    /**
     * Single documents arrive here wrapped in a one-item list. Only the product id is forwarded,
     * so a null product gives a null id. The keyboard is hidden even when no view is attached.
     */
    fun dispatchDocuments(docs: ArrayList<Document>, product: Product?, confirmationNumber: String?) {
        ViewUtils.hideKeyboard(controller?.R4())
        // Screens opened from a confirmation or submit screen replace it instead of stacking on top
        view?.let {
            // This local holds the chosen member reference and shadows the property inside this
            // block.
            val view = if (controller is ConfirmationFragment || controller is SubmitFragment) it::Y else it::T
            view(createDocumentsScreen(docs, product?.id, confirmationNumber))
        }
    }

    fun showDocumentWithNumber(
        doc: Document,
        productId: Long?,
        confirmationNumber: String
    ) {
        view?.T(createDocumentScreen(productId, doc, confirmationNumber))
    }

    fun showEmptyScreen() {
        view?.T(createHelpScreen())
    }

    fun showOperatorList(operators: ArrayList<Operator>?) {
        // Shown through d0 rather than T, as in openOperatorPicker.
        view?.d0(createOperatorPicker(operators))
    }

    fun showOperatorChoices(operators: ArrayList<Operator>?) {
        view?.T(createOperatorChoices(operators))
    }


    fun showInteractiveResult(product: Product?, response: InteractiveResponse?) {
        ViewUtils.hideKeyboard(controller?.R4())
        view?.let {
            val view = if (controller is SubmitFragment || controller is ConfirmationFragment) it::Y else it::T
            view(createInteractiveScreen(product, response))
        }
    }

    fun showJournalReceipt(
        receiptId: Long?,
        confirmationNumber: String?,
        currency: String?
    ) {
        view?.T(createReceiptScreen(receiptId, confirmationNumber, currency))
    }

    override fun openHome() {
        view?.T(createHomeScreen())
    }

    override fun openSettings() {
        view?.T(createSettingsScreen())
    }

    override fun openSearchResults() {
        view?.T(createSearchResults())
    }

    fun showOperatorSummary(operator: Operator?) {
        view?.T(createOperatorSummary(operator))
    }

    fun showOperatorDetails(operator: Operator?) {
        view?.T(createOperatorDetail(operator))
    }

    fun showError() {
        view?.T(createForgotPasswordScreen())
    }

    fun showEncoderData(data: EncoderData) {
        view?.T(createEncoderDataScreen(data))
    }

    fun openCardReader(regexPattern: String?) {
        // Ignored unless the controller is a ProductFragment, and in that case the key is not
        // marked either.
        if (controller is ProductFragment) {
            val key = CardReaderView::class.java.name
            if (!isScreenVisited(key)) {
                view?.T(
                    createRegexScreen(
                        regexPattern
                    )
                )
                // Marked after T, and also when no view is attached, so later calls under the same
                // controller do nothing.
                markScreenVisited(key)
            }
        }
    }

    fun showEncoderResult(
        data: List<EncoderData>,
        response: ResponseMap?,
        product: Product?
    ) {
        view?.let {
            // Here ProductFragment, not SubmitFragment, joins ConfirmationFragment in choosing Y.
            val view = if (controller is ProductFragment || controller is ConfirmationFragment) it::Y else it::T

            view(createEncoderScreen(data, response, product))
        }
    }

    fun openBluetoothDevices() {
        // There is no controller type check, so a call while detached still marks the key. The
        // next attach clears it.
        val key = BluetoothDeviceView::class.java.name
        if (!isScreenVisited(key)) {
            view?.T(createDeviceScreen())
            markScreenVisited(key)
        }

    }

    fun showPlaceholder() {
        view?.T(createLoadingScreen())
    }

    override fun openOperatorPicker() {
        view?.d0(createOperatorScreen())
    }

    fun openAuthentication() {
        // Passes G3 from the controller, not R4, and passes null when no controller is attached.
        NavigationHelper.openActivityAndFinish(controller?.G3(), AuthActivity::class.java)
    }

    fun dismissAuthentication() {
        NavigationHelper.openWifiSettings(controller?.G3())
    }

    fun showConfirmation(product: Product?, response: ConfirmationResponse?) {
        ViewUtils.hideKeyboard(controller?.R4())
        view?.let {
            val view =
                if (controller is SubmitFragment || controller is ConfirmationFragment) it::Y else it::T
            view(createConfirmationScreen(product, response))
        }
    }

    fun showTripSummary() {
        view?.T(createSearchScreen())
    }

    override fun openNetworkRecharge(networkCarrierRechargeCode: String) {
        view?.T(createCarrierScreen(networkCarrierRechargeCode))
    }

    override fun openBookingConfirmation(
        doc: Document,
        product: Product, confirmationNumber: String,
        bookingReference: String
    ) {
        view?.T(
            createBookingConfirmation(
                doc, product, confirmationNumber,
                bookingReference
            )
        )
    }

    fun showSearch() {
        view?.T(createBluetoothScreen())
    }

    fun showHelp() {
        view?.T(createAccountScreen())
    }

    fun showNotice() {
        view?.T(createSupportScreen())
    }

    fun showReceipt() {
        view?.T(createReceiptListScreen())
    }

    fun showProductTitle(product: Product, title: String?) {
        view?.T(createProductTitleScreen(product, title))
    }

    fun showBundleScreen(bundle: Bundle) {
        view?.T(createRestoredScreen(bundle))
    }

    fun showCategory(category: Category?) {
        view?.T(createCategoryScreen(category))
    }

    fun showLoading() {
        view?.T(createNotificationScreen())
    }

    fun showWallet() {
        view?.T(createWalletScreen())
    }

    fun showRefundOptions() {
        view?.T(createHistoryScreen())
    }
}
