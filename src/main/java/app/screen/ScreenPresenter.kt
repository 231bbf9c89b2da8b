/*
 * Drives navigation for whichever Conductor controller is attached. attachController stores that
 * controller and its router, and most methods build a transaction with a CommandsKt factory and
 * hand it to that router. Calls made while nothing is attached leave the router untouched, because
 * every router call goes through a null-safe reference. Attaching and detaching both reset a list
 * of keys that keeps the card reader and Bluetooth device screens from being pushed twice under
 * one controller. Several methods read the attached controller's type to choose between pushing a
 * new screen and replacing the top one.
 */
package app.screen

import android.os.Bundle
import app.bluetooth3.BluetoothDeviceView
import app.bus.booking.BusBookingDraft
import app.evnera.BusTripsRepository
import app.cardreader.CardReaderFragment
import app.core.NavigationHelper
import app.model.TripDetails
import util.ViewUtils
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
 * Implements FlowListener, so code typed only against that interface drives the same router; every
 * other public method needs the concrete ScreenPresenter.
 */
class ScreenPresenter : FlowListener {

    /**
     * The attached controller, null while detached. Its type picks push or replace in several
     * methods, its view is used for keyboard hiding, and its activity is used for the activity
     * calls.
     */
    private var controller: Controller? = null
    /**
     * Holds controller.router despite its name. While it is null, every router call in this class
     * does nothing.
     */
    private var view: Router? = null

    // Screens that may be opened only once while a controller is attached
    private var visitedScreens = ArrayList<String>()
    private fun isScreenVisited(screenKey: String): Boolean {
        return visitedScreens.contains(screenKey)
    }

    /**
     * ArrayList.add always returns true, and both callers ignore the result.
     */
    private fun markScreenVisited(screenKey: String): Boolean {
        return visitedScreens.add(screenKey)
    }


    /**
     * Reads controller.router once here, so the router in use is the one present at attach time.
     * The fresh list lets once-only screens open again under each newly attached controller,
     * including the same one attached again.
     */
    fun attachController(controller: Controller) {
        this.view = controller.router
        this.controller = controller
        visitedScreens = ArrayList()
    }


    /**
     * Clears both references and the visited list; afterwards the router-based methods do nothing
     * and the activity-based ones pass null.
     */
    fun detachController() {
        this.controller = null
        this.view = null
        visitedScreens = ArrayList()
    }

    fun showFareRules() {
        view?.pushController(createTermsScreen())
    }

    fun showItinerary(dataHolder: BusBookingDraft?) {
        view?.pushController(createItineraryScreen(dataHolder))
    }

    fun showDataHolder(dataHolder: BusBookingDraft) {
        view?.pushController(createDataScreen(dataHolder))
    }

    fun showSortedTrips(
        dataHolder: BusBookingDraft?, inBoundTrips: List<TripDetails>?,
        sortOptions: BusTripsRepository.BusSortOrder
    ) {
        view?.pushController(createSortedScreen(dataHolder, inBoundTrips, sortOptions))
    }

    fun showBookingList() {
        view?.pushController(createBookingScreen())
    }

    fun showTripDetails(dataHolder: BusBookingDraft?) {
        view?.pushController(createBookingDetail(dataHolder))
    }

    fun showPaymentMethods() {
        // Like createPaymentScreen, this screen has pushChangeHandler and popChangeHandler applied, each with its own new HorizontalChangeHandler,
        // before it is shown.
        view?.pushController(createPaymentMethods().pushChangeHandler(HorizontalChangeHandler()).popChangeHandler(HorizontalChangeHandler()))
    }

    /**
     * The call chain is showDocument, then showDocumentWithConfirmation with a null number, then
     * dispatchDocuments with a one-item list, so a single document still reaches
     * createDocumentsScreen.
     */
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
     * Hides the keyboard of the attached controller's view before navigating. For example, when
     * called while a SubmitFragment is attached, the documents screen takes its place and Back
     * goes to whatever was below it. Only product?.id is passed on.
     */
    fun dispatchDocuments(docs: ArrayList<Document>, product: Product?, confirmationNumber: String?) {
        ViewUtils.hideKeyboard(controller?.view)
        // Screens opened from a confirmation or submit screen replace it instead of stacking on top
        view?.let {
            // Both branches are bound references to the router's own methods with the same
            // RouterTransaction parameter, so the local, which shadows the view field, is invoked
            // once below.
            val view = if (controller is ConfirmationFragment || controller is SubmitFragment) it::replaceTopController else it::pushController
            view(createDocumentsScreen(docs, product?.id, confirmationNumber))
        }
    }

    /**
     * Always pushes, with neither keyboard hiding nor the replace rule of dispatchDocuments, and
     * requires a confirmation number.
     */
    fun showDocumentWithNumber(
        doc: Document,
        productId: Long?,
        confirmationNumber: String
    ) {
        view?.pushController(createDocumentScreen(productId, doc, confirmationNumber))
    }

    fun showEmptyScreen() {
        view?.pushController(createHelpScreen())
    }

    /**
     * setRoot removes whatever is on the back stack, so Back cannot return to the screen that made
     * this call.
     */
    fun showOperatorList(operators: ArrayList<Operator>?) {
        // Shown through setRoot rather than pushController, as in openOperatorPicker.
        view?.setRoot(createOperatorPicker(operators))
    }

    fun showOperatorChoices(operators: ArrayList<Operator>?) {
        view?.pushController(createOperatorChoices(operators))
    }


    /**
     * Same decision as showConfirmation, with the type checks in the other order: with a
     * SubmitFragment or ConfirmationFragment attached, the new screen replaces the top one;
     * otherwise it is pushed.
     */
    fun showInteractiveResult(product: Product?, response: InteractiveResponse?) {
        ViewUtils.hideKeyboard(controller?.view)
        view?.let {
            val view = if (controller is SubmitFragment || controller is ConfirmationFragment) it::replaceTopController else it::pushController
            view(createInteractiveScreen(product, response))
        }
    }

    fun showJournalReceipt(
        receiptId: Long?,
        confirmationNumber: String?,
        currency: String?
    ) {
        view?.pushController(createReceiptScreen(receiptId, confirmationNumber, currency))
    }

    override fun openHome() {
        view?.pushController(createHomeScreen())
    }

    override fun openResetPassword() {
        view?.pushController(createResetPasswordScreen())
    }

    override fun openSearchResults() {
        view?.pushController(createSearchResults())
    }

    fun showOperatorSummary(operator: Operator?) {
        view?.pushController(createOperatorSummary(operator))
    }

    fun showOperatorDetails(operator: Operator?) {
        view?.pushController(createOperatorDetail(operator))
    }

    fun showError() {
        view?.pushController(createForgotPasswordScreen())
    }

    fun showEncoderData(data: EncoderData) {
        view?.pushController(createEncoderDataScreen(data))
    }

    /**
     * Does nothing, and records nothing, unless a ProductFragment is attached. The key is
     * CardReaderFragment's class name, so, for example, a second call under the same
     * ProductFragment is skipped until the presenter is attached again.
     */
    fun openCardReader(regexPattern: String?) {
        if (controller is ProductFragment) {
            val key = CardReaderFragment::class.java.name
            if (!isScreenVisited(key)) {
                view?.pushController(
                    createRegexScreen(
                        regexPattern
                    )
                )
                // Marked after pushController, and also when no view is attached, so later calls under the same
                // controller do nothing.
                markScreenVisited(key)
            }
        }
    }

    /**
     * Unlike dispatchDocuments, showInteractiveResult and showConfirmation, this does not hide the
     * keyboard first.
     */
    fun showEncoderResult(
        data: List<EncoderData>,
        response: ResponseMap?,
        product: Product?
    ) {
        view?.let {
            // Here ProductFragment, not SubmitFragment, joins ConfirmationFragment in choosing replaceTopController.
            val view = if (controller is ProductFragment || controller is ConfirmationFragment) it::replaceTopController else it::pushController

            view(createEncoderScreen(data, response, product))
        }
    }

    /**
     * Unlike openCardReader, there is no controller type check. The first call under an attached
     * controller pushes the device screen and records its class name, and later calls do nothing
     * until attachController or detachController resets the list.
     */
    fun openBluetoothDevices() {
        val key = BluetoothDeviceView::class.java.name
        if (!isScreenVisited(key)) {
            view?.pushController(createDeviceScreen())
            markScreenVisited(key)
        }

    }

    fun showPlaceholder() {
        view?.pushController(createLoadingScreen())
    }

    /**
     * Sets LoginFragment as the only screen on the back stack, while openHome and the other
     * FlowListener methods push.
     */
    override fun openOperatorPicker() {
        view?.setRoot(createOperatorScreen())
    }

    fun openAuthentication() {
        // Passes the controller's activity, not its view, and passes null when no controller is attached.
        NavigationHelper.openActivityAndFinish(controller?.activity, AuthActivity::class.java)
    }

    /**
     * Passes the attached controller's activity, or null, to NavigationHelper.openWifiSettings; no
     * router step is involved.
     */
    fun dismissAuthentication() {
        NavigationHelper.openWifiSettings(controller?.activity)
    }

    /**
     * For example, when the attached controller is a ConfirmationFragment, the new confirmation
     * screen takes its place instead of sitting on top of it.
     */
    fun showConfirmation(product: Product?, response: ConfirmationResponse?) {
        ViewUtils.hideKeyboard(controller?.view)
        view?.let {
            val view =
                if (controller is SubmitFragment || controller is ConfirmationFragment) it::replaceTopController else it::pushController
            view(createConfirmationScreen(product, response))
        }
    }

    fun showTripSummary() {
        view?.pushController(createSearchScreen())
    }

    override fun openNetworkRecharge(networkCarrierRechargeCode: String) {
        view?.pushController(createCarrierScreen(networkCarrierRechargeCode))
    }

    /**
     * Product and bookingReference are non-null here, but createBookingConfirmation keeps only
     * product.id from the product.
     */
    override fun openBookingConfirmation(
        doc: Document,
        product: Product, confirmationNumber: String,
        bookingReference: String
    ) {
        view?.pushController(
            createBookingConfirmation(
                doc, product, confirmationNumber,
                bookingReference
            )
        )
    }

    fun showSearch() {
        view?.pushController(createBluetoothScreen())
    }

    fun showHelp() {
        view?.pushController(createAccountScreen())
    }

    fun showNotice() {
        view?.pushController(createSupportScreen())
    }

    fun showReceipt() {
        view?.pushController(createReceiptListScreen())
    }

    fun showProductTitle(product: Product, title: String?) {
        view?.pushController(createProductTitleScreen(product, title))
    }

    /**
     * Goes through createRestoredScreen, which builds AccountHistoryFragment, not
     * createBundleScreen.
     */
    fun showBundleScreen(bundle: Bundle) {
        view?.pushController(createRestoredScreen(bundle))
    }

    fun showCategory(category: Category?) {
        view?.pushController(createCategoryScreen(category))
    }

    fun showLoading() {
        view?.pushController(createNotificationScreen())
    }

    fun showWallet() {
        view?.pushController(createWalletScreen())
    }

    fun showDestinationList() {
        view?.pushController(createVoucherScreen(null))
    }

    /**
     * The only router call in this class that removes a screen instead of adding one.
     */
    fun dismissOperatorList() {
        view?.popCurrentController()
    }

    fun showRefundOptions() {
        view?.pushController(createHistoryScreen())
    }
}
