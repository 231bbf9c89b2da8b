/*
 * Top-level factories, each wrapping one newly constructed Conductor controller in a
 * RouterTransaction that ScreenPresenter then pushes, swaps in with replaceTopController or sets
 * as root. Arguments go straight into the controller's constructor. Where a parameter is nullable,
 * some factories fall back to a no-argument constructor on null, while others pass the null
 * through. Among these factories only createRegexScreen and createPaymentScreen attach change
 * handlers, so the other transactions use the router's defaults unless a caller adds handlers. The
 * controller a factory builds is known only from its body: createHelpScreen yields a
 * CardReaderFragment and createLoginScreen a ChangePasswordFragment.
 */
package app.screen

import android.content.Intent
import android.os.Bundle
import app.activation.ActivationFragment
import app.binding.RefundFragment
import app.bluetooth3.BluetoothDeviceView
import app.bus.booking.BusBookingDraft
import ralnonex.PassengerDetailsFragment
import go.SolleVikFragment
import app.galreto.ui.BusTripListFragment
import app.vellero.GalreToSearchFragment
import app.evnera.BusTripsRepository
import app.cardreader.CardReaderFragment
import app.changepassword2.ChangePasswordFragment
import app.dashboard3.DashboardFragment
import app.device.DeviceFragment
import app.encoder3.DalroLiaWriterFragment
import app.favourite.FavouriteListFragment
import app.forgotpassword2.ForgotPasswordFragment
import app.journal.detail.JournalEntryDetailFragment
import app.lotto.picker.LottoPickerFragment
import app.lotto.zambia.ZambiaObneNiaFragment
import app.lotto2.ObneNiaFragment
import app.maps.MapSearchFragment
import app.model.TripDetails
import app.multistore.MultistoreSucceededFragment
import app.operator8.MultiLoginFragment
import app.operator8.OperatorListFragment
import app.operator3.OperatorListFragment as ManageOperatorsFragment
import app.permission.PermissionFragment
import app.place.PlaceDetail
import app.profile.ProfileFragment
import app.telbevel.TelbeVelFragment
import recharge.RechargeSimFragment
import app.ui.resetpassword.ResetPasswordFragment
import app.startup.StartupFragment
import app.support2.HelpFragment
import app.support2.UserIntroductionFragment
import app.transactionhistory.TransactionHistoryFragment
import app.ussd2.ManualUssdCodeFragment
import app.voucher.VoucherFragment
import confirmation.ConfirmationFragment
import interactive.SubmitFragment
import com.bluelinelabs.conductor.RouterTransaction
import login.LoginDialog
import login.LoginFragment
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler
import com.bluelinelabs.conductor.changehandler.SimpleSwapChangeHandler
import net.galvalia.phoenix.data.remote.dto.EncoderData
import net.galvalia.phoenix.data.remote.main.operator.dto.Operator
import net.galvalia.phoenix.data.remote.main.product.dto.Category
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import net.galvalia.phoenix.data.remote.model.ConfirmationResponse
import net.galvalia.phoenix.data.remote.model.InteractiveResponse
import net.galvalia.printer.document.Document
import operator.edit.EditOperatorFragment
import operator.login.OperatorLoginFragment
import operator3.AddOperatorFragment
import galsatia.AlreLiaProcessingFragment
import print.document.PrintDocumentFragment
import product.list.ProductListFragment
import product4.ProductFragment
import response.ResponseMap
import terms.ui.TermsAndConditionsFragment
import ui.RegisterFragment
import ui.SuperWalletInfoFragment
import ui.accounthistory.AccountHistoryFragment
import ui.activation.ResendActivationFragment
import ui.dalrolia.DalroLiaVerificationFragment
import ui.lotto.LottoFragment

/**
 * Each factory builds a new screen instance on every call and wraps it with RouterTransaction.with, so nothing is
 * cached or reused. This one builds a CardReaderFragment with no pattern. showEmptyScreen reaches it
 * without the once-only check that openCardReader applies.
 */
fun createHelpScreen(): RouterTransaction = RouterTransaction.with(CardReaderFragment())

/**
 * A null list picks MultiLoginFragment's no-argument constructor, the same one
 * createMultiLoginScreen uses; any non-null list, even an empty one, goes to the list constructor.
 * ScreenPresenter.showOperatorList installs the result with setRoot.
 */
fun createOperatorPicker(operators: ArrayList<Operator>?): RouterTransaction = RouterTransaction.with(operators?.let { MultiLoginFragment(it) } ?: MultiLoginFragment())

/**
 * ManageOperatorsFragment is the import alias for app.operator3.OperatorListFragment, a different
 * class from the app.operator8.OperatorListFragment built by createEmptyOperators and
 * createOperatorChoices.
 */
fun createManageOperatorsScreen(): RouterTransaction = RouterTransaction.with(ManageOperatorsFragment())

fun createEmptyOperators(): RouterTransaction = RouterTransaction.with(OperatorListFragment())

/**
 * Same null fallback as createOperatorPicker: a null operator selects EditOperatorFragment's
 * no-argument constructor.
 */
fun createOperatorDetail(operator: Operator?): RouterTransaction = RouterTransaction.with(operator?.let { EditOperatorFragment(it) } ?: EditOperatorFragment())

/**
 * Unlike createOperatorDetail, the nullable operator goes to OperatorLoginFragment as is, so the
 * constructor receives null whenever ScreenPresenter.showOperatorSummary is given null.
 */
fun createOperatorSummary(operator: Operator?): RouterTransaction = RouterTransaction.with(OperatorLoginFragment(operator))

/**
 * With a null list this builds the same no-argument OperatorListFragment that createEmptyOperators
 * builds.
 */
fun createOperatorChoices(operators: ArrayList<Operator>?): RouterTransaction = RouterTransaction.with(operators?.let { OperatorListFragment(it) } ?: OperatorListFragment())

/**
 * The draft, null included, goes unchanged to SolleVikFragment; createBookingDetail hands the same
 * kind of draft to PassengerDetailsFragment.
 */
fun createItineraryScreen(dataHolder: BusBookingDraft?): RouterTransaction = RouterTransaction.with(SolleVikFragment(dataHolder))

fun createProductTitleScreen(product: Product, title: String?): RouterTransaction = RouterTransaction.with(ProductFragment(product, title))

fun createRefundScreen(): RouterTransaction = RouterTransaction.with(RefundFragment())

fun createBookingScreen(): RouterTransaction = RouterTransaction.with(ResendActivationFragment())

/**
 * Reached through FlowListener.openNetworkRecharge; the code string is forwarded without any
 * check, so an empty string reaches RechargeSimFragment as is.
 */
fun createCarrierScreen(networkCarrierRechargeCode: String): RouterTransaction =
    RouterTransaction.with(RechargeSimFragment(networkCarrierRechargeCode))

/**
 * The Intent may be null and is passed on unchanged.
 */
fun createPayMeScreen(intent: Intent?): RouterTransaction = RouterTransaction.with(AlreLiaProcessingFragment(intent))

/**
 * This and createBundleScreen both take a Bundle but build different fragments:
 * AccountHistoryFragment here and TelbeVelFragment there.
 */
fun createRestoredScreen(bundle: Bundle): RouterTransaction = RouterTransaction.with(AccountHistoryFragment(bundle))

/**
 * Builds the same DalroLiaVerificationFragment as createNotificationScreen, which
 * ScreenPresenter.showLoading uses.
 */
fun createEmptyScreen(): RouterTransaction = RouterTransaction.with(DalroLiaVerificationFragment())

fun createMultiLoginScreen(): RouterTransaction = RouterTransaction.with(MultiLoginFragment())

fun createWalletScreen(): RouterTransaction = RouterTransaction.with(AddOperatorFragment())

fun createHistoryScreen(): RouterTransaction = RouterTransaction.with(UserIntroductionFragment())

/**
 * Only product?.id reaches PrintDocumentFragment, so a null product yields a null id. Here the
 * document comes first; createDocumentScreen puts the id first and createDocumentsScreen passes a
 * list, so each call resolves to a different PrintDocumentFragment constructor by argument types
 * and order.
 */
fun createBookingConfirmation(
    document: Document,
    product: Product?,
    confirmationNumber: String?,
    bookingReference: String?
): RouterTransaction = RouterTransaction.with(PrintDocumentFragment(document, product?.id, confirmationNumber, bookingReference))

/**
 * A null product falls back to VoucherFragment's no-argument constructor.
 */
fun createPriceScreen(product: Product?): RouterTransaction = RouterTransaction.with(product?.let { VoucherFragment(it) } ?: VoucherFragment())

fun createBundleScreen(bundle: Bundle): RouterTransaction = RouterTransaction.with(TelbeVelFragment(bundle))

fun createDeviceScreen(): RouterTransaction = RouterTransaction.with(BluetoothDeviceView())

/**
 * All three values may be null and are forwarded unchanged; ScreenPresenter.showJournalReceipt is
 * the caller.
 */
fun createReceiptScreen(
    receiptId: Long?,
    confirmationNumber: String?,
    currency: String?
): RouterTransaction = RouterTransaction.with(JournalEntryDetailFragment(receiptId, confirmationNumber, currency))

fun createLoadingScreen(): RouterTransaction = RouterTransaction.with(MultistoreSucceededFragment())

/**
 * Takes a single document and a non-null confirmation number.
 * ScreenPresenter.showDocumentWithNumber calls it, while showDocument goes through
 * createDocumentsScreen with a one-item list.
 */
fun createDocumentScreen(
    productId: Long?,
    doc: Document,
    confirmationNumber: String
): RouterTransaction = RouterTransaction.with(PrintDocumentFragment(productId, doc, confirmationNumber))

/**
 * Receives the list built by ScreenPresenter.dispatchDocuments, e.g. arrayListOf(doc) from
 * showDocument, together with a confirmation number that may be null.
 */
fun createDocumentsScreen(
    docs: ArrayList<Document>,
    productId: Long?,
    confirmationNumber: String?
): RouterTransaction = RouterTransaction.with(PrintDocumentFragment(docs, productId, confirmationNumber))

/**
 * One-argument BusTripListFragment; createSortedScreen builds the same class with inbound trips
 * and a sort order added.
 */
fun createDataScreen(dataHolder: BusBookingDraft): RouterTransaction = RouterTransaction.with(BusTripListFragment(dataHolder))

/**
 * The lambda goes to MapSearchFragment's constructor, which decides when to invoke it with a
 * PlaceDetail.
 */
fun createResultScreen(pickResultCallback: (PlaceDetail) -> Unit): RouterTransaction =
    RouterTransaction.with(MapSearchFragment(pickResultCallback))

fun createConfirmationScreen(
    product: Product?,
    response: ConfirmationResponse?
): RouterTransaction = RouterTransaction.with(ConfirmationFragment(product, response))

/**
 * The reader comes up over the product form, which stays in view: the form's fields take the card's
 * data (CardReaderFragment.showEncoderData), and closing the reader does not rebuild the form (that
 * would open the reader again).
 */
fun createRegexScreen(regexPattern: String?): RouterTransaction = RouterTransaction.with(CardReaderFragment(regexPattern))
    .pushChangeHandler(SimpleSwapChangeHandler(false)).popChangeHandler(SimpleSwapChangeHandler(false))

fun createLoginScreen(): RouterTransaction = RouterTransaction.with(ChangePasswordFragment())

fun createBookingDetail(dataHolder: BusBookingDraft?): RouterTransaction = RouterTransaction.with(PassengerDetailsFragment(dataHolder))

/**
 * pushChangeHandler and popChangeHandler each receive their own new HorizontalChangeHandler, the same as in ScreenPresenter.showPaymentMethods.
 */
fun createPaymentScreen(): RouterTransaction = RouterTransaction.with(LottoPickerFragment()).pushChangeHandler(HorizontalChangeHandler()).popChangeHandler(HorizontalChangeHandler())

/**
 * The default null lets a caller omit the category; ScreenPresenter.showCategory always passes its
 * own value, which may be null.
 */
fun createCategoryScreen(category: Category? = null): RouterTransaction = RouterTransaction.with(ProductListFragment(category))

fun createPromoScreen(): RouterTransaction = RouterTransaction.with(ZambiaObneNiaFragment())

fun createFaresScreen(): RouterTransaction = RouterTransaction.with(ProfileFragment())

/**
 * Null falls back to GalreToSearchFragment's no-argument constructor, the path
 * ScreenPresenter.showDestinationList takes by passing null.
 */
fun createVoucherScreen(product: Product?): RouterTransaction = RouterTransaction.with(product?.let { GalreToSearchFragment(it) } ?: GalreToSearchFragment())

fun createSearchResults(): RouterTransaction = RouterTransaction.with(ManualUssdCodeFragment())

/**
 * The draft and trip list may be null, but a sort order is required.
 */
fun createSortedScreen(
    dataHolder: BusBookingDraft?, inBoundTrips: List<TripDetails>?,
    sortOptions: BusTripsRepository.BusSortOrder
): RouterTransaction = RouterTransaction.with(BusTripListFragment(dataHolder, inBoundTrips, sortOptions))

fun createTicketScreen(): RouterTransaction = RouterTransaction.with(FavouriteListFragment())

/**
 * Both product and response are nullable and forwarded; ScreenPresenter.showInteractiveResult
 * decides whether this replaces the current screen or stacks on it.
 */
fun createInteractiveScreen(
    product: Product?,
    response: InteractiveResponse?
): RouterTransaction = RouterTransaction.with(SubmitFragment(product, response))

fun createTermsScreen(): RouterTransaction = RouterTransaction.with(TermsAndConditionsFragment())

fun createSupportScreen(): RouterTransaction = RouterTransaction.with(HelpFragment())

fun createNotificationScreen(): RouterTransaction = RouterTransaction.with(DalroLiaVerificationFragment())

fun createReceiptListScreen(): RouterTransaction = RouterTransaction.with(DashboardFragment())

fun createForgotPasswordScreen(): RouterTransaction = RouterTransaction.with(ForgotPasswordFragment())

fun createResetPasswordScreen(): RouterTransaction = RouterTransaction.with(ResetPasswordFragment())

/**
 * Single-record form of DalroLiaWriterFragment; createEncoderScreen uses the three-argument
 * constructor with a list.
 */
fun createEncoderDataScreen(data: EncoderData): RouterTransaction = RouterTransaction.with(DalroLiaWriterFragment(data))

fun createAccountScreen(): RouterTransaction = RouterTransaction.with(DeviceFragment())

fun createInboxScreen(): RouterTransaction = RouterTransaction.with(StartupFragment())

fun createDefaultScreen(): RouterTransaction = RouterTransaction.with(ObneNiaFragment())

fun createPaymentMethods(): RouterTransaction = RouterTransaction.with(PermissionFragment())

fun createBluetoothScreen(): RouterTransaction = RouterTransaction.with(RegisterFragment())

fun createSearchScreen(): RouterTransaction = RouterTransaction.with(SuperWalletInfoFragment())

/**
 * The list parameter is nullable, although ScreenPresenter.showEncoderResult always hands over a
 * non-null list.
 */
fun createEncoderScreen(
    data: List<EncoderData>?,
    response: ResponseMap?,
    product: Product?
): RouterTransaction = RouterTransaction.with(DalroLiaWriterFragment(data, response, product))

fun createOperatorScreen(): RouterTransaction = RouterTransaction.with(LoginFragment())

fun createHomeScreen(): RouterTransaction = RouterTransaction.with(ActivationFragment())

fun createRechargeScreen(product: Product?): RouterTransaction = RouterTransaction.with(TransactionHistoryFragment(product))

/**
 * setMessage runs on the new dialog before it is wrapped, so the text is in place before any
 * router sees the controller; each call builds a separate LoginDialog.
 */
fun createMessageScreen(message: String): RouterTransaction {
    val dialog = LoginDialog()
    dialog.setMessage(message)
    return RouterTransaction.with(dialog)
}

/**
 * The nullable product is forwarded with no fallback constructor.
 */
fun createProductScreen(product: Product?): RouterTransaction = RouterTransaction.with(LottoFragment(product))
