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
import app.dalrolia.DalroLiaFragment
import app.cardreader.CardReaderView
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
 * Each factory builds a new screen instance on every call and wraps it with RouterTransaction.g.a, so nothing is
 * cached or reused. This one builds a CardReaderView with no pattern. showEmptyScreen reaches it
 * without the once-only check that openCardReader applies.
 */
fun createHelpScreen(): RouterTransaction = RouterTransaction.g.a(CardReaderView())

/**
 * MultiLoginFragment receives the operator list here, while createMultiLoginScreen builds it with
 * none.
 */
fun createOperatorPicker(operators: ArrayList<Operator>?): RouterTransaction = RouterTransaction.g.a(MultiLoginFragment(operators))

fun createEmptyOperators(): RouterTransaction = RouterTransaction.g.a(OperatorListFragment())

fun createOperatorDetail(operator: Operator?): RouterTransaction = RouterTransaction.g.a(EditOperatorFragment(operator))

fun createOperatorSummary(operator: Operator?): RouterTransaction = RouterTransaction.g.a(OperatorLoginFragment(operator))

fun createOperatorChoices(operators: ArrayList<Operator>?): RouterTransaction = RouterTransaction.g.a(OperatorListFragment(operators))

fun createItineraryScreen(dataHolder: BusBookingDraft?): RouterTransaction = RouterTransaction.g.a(SolleVikFragment(dataHolder))

fun createProductTitleScreen(product: Product, title: String?): RouterTransaction = RouterTransaction.g.a(ProductFragment(product, title))

fun createRefundScreen(): RouterTransaction = RouterTransaction.g.a(RefundFragment())

fun createBookingScreen(): RouterTransaction = RouterTransaction.g.a(ResendActivationFragment())

fun createCarrierScreen(networkCarrierRechargeCode: String): RouterTransaction =
    RouterTransaction.g.a(RechargeSimFragment(networkCarrierRechargeCode))

fun createPayMeScreen(intent: Intent?): RouterTransaction = RouterTransaction.g.a(AlreLiaProcessingFragment(intent))

/**
 * This and createBundleScreen both take a Bundle but build different fragments:
 * AccountHistoryFragment here and TelbeVelFragment there.
 */
fun createRestoredScreen(bundle: Bundle): RouterTransaction = RouterTransaction.g.a(AccountHistoryFragment(bundle))

fun createEmptyScreen(): RouterTransaction = RouterTransaction.g.a(DalroLiaFragment())

fun createMultiLoginScreen(): RouterTransaction = RouterTransaction.g.a(MultiLoginFragment())

fun createWalletScreen(): RouterTransaction = RouterTransaction.g.a(AddOperatorFragment())

fun createHistoryScreen(): RouterTransaction = RouterTransaction.g.a(UserIntroductionFragment())

/**
 * The whole product is accepted, but only its id reaches PrintDocumentFragment, so a null product
 * yields a null id.
 */
fun createBookingConfirmation(
    document: Document,
    product: Product?,
    confirmationNumber: String?,
    bookingReference: String?
): RouterTransaction = RouterTransaction.g.a(PrintDocumentFragment(document, product?.id, confirmationNumber, bookingReference))

fun createPriceScreen(product: Product?): RouterTransaction = RouterTransaction.g.a(VoucherFragment(product))

fun createBundleScreen(bundle: Bundle): RouterTransaction = RouterTransaction.g.a(TelbeVelFragment(bundle))

fun createDeviceScreen(): RouterTransaction = RouterTransaction.g.a(BluetoothDeviceView())

fun createReceiptScreen(
    receiptId: Long?,
    confirmationNumber: String?,
    currency: String?
): RouterTransaction = RouterTransaction.g.a(JournalEntryDetailFragment(receiptId, confirmationNumber, currency))

fun createLoadingScreen(): RouterTransaction = RouterTransaction.g.a(MultistoreSucceededFragment())

/**
 * The product id comes before the document here, unlike createDocumentsScreen, and the
 * confirmation number must be non-null.
 */
fun createDocumentScreen(
    productId: Long?,
    doc: Document,
    confirmationNumber: String
): RouterTransaction = RouterTransaction.g.a(PrintDocumentFragment(productId, doc, confirmationNumber))

fun createDocumentsScreen(
    docs: ArrayList<Document>,
    productId: Long?,
    confirmationNumber: String?
): RouterTransaction = RouterTransaction.g.a(PrintDocumentFragment(docs, productId, confirmationNumber))

fun createDataScreen(dataHolder: BusBookingDraft): RouterTransaction = RouterTransaction.g.a(BusTripListFragment(dataHolder))

/**
 * The callback is only handed to MapSearchFragment, and nothing here invokes it.
 */
fun createResultScreen(pickResultCallback: (PlaceDetail) -> Unit): RouterTransaction =
    RouterTransaction.g.a(MapSearchFragment(pickResultCallback))

fun createConfirmationScreen(
    product: Product?,
    response: ConfirmationResponse?
): RouterTransaction = RouterTransaction.g.a(ConfirmationFragment(product, response))

fun createRegexScreen(regexPattern: String?): RouterTransaction = RouterTransaction.g.a(CardReaderView(regexPattern))

fun createLoginScreen(): RouterTransaction = RouterTransaction.g.a(ChangePasswordFragment())

fun createBookingDetail(dataHolder: BusBookingDraft?): RouterTransaction = RouterTransaction.g.a(PassengerDetailsFragment(dataHolder))

/**
 * h and f each receive their own new HorizontalChangeHandler, the same as in ScreenPresenter.showPaymentMethods.
 */
fun createPaymentScreen(): RouterTransaction = RouterTransaction.g.a(LottoPickerFragment()).h(HorizontalChangeHandler()).f(HorizontalChangeHandler())

/**
 * With the default argument, ProductListFragment receives a null category.
 */
fun createCategoryScreen(category: Category? = null): RouterTransaction = RouterTransaction.g.a(ProductListFragment(category))

fun createPromoScreen(): RouterTransaction = RouterTransaction.g.a(ZambiaObneNiaFragment())

fun createFaresScreen(): RouterTransaction = RouterTransaction.g.a(ProfileFragment())

fun createVoucherScreen(product: Product?): RouterTransaction = RouterTransaction.g.a(GalreToSearchFragment(product))

fun createSearchResults(): RouterTransaction = RouterTransaction.g.a(ManualUssdCodeFragment())

/**
 * This uses the three-argument form of BusTripListFragment, while createDataScreen passes only a
 * non-null draft.
 */
fun createSortedScreen(
    dataHolder: BusBookingDraft?, inBoundTrips: List<TripDetails>?,
    sortOptions: BusTripsRepository.BusSortOrder
): RouterTransaction = RouterTransaction.g.a(BusTripListFragment(dataHolder, inBoundTrips, sortOptions))

fun createTicketScreen(): RouterTransaction = RouterTransaction.g.a(FavouriteListFragment())

fun createInteractiveScreen(
    product: Product?,
    response: InteractiveResponse?
): RouterTransaction = RouterTransaction.g.a(SubmitFragment(product, response))

fun createTripScreen(): RouterTransaction = RouterTransaction.g.a(TermsAndConditionsFragment())

fun createSupportScreen(): RouterTransaction = RouterTransaction.g.a(HelpFragment())

fun createNotificationScreen(): RouterTransaction = RouterTransaction.g.a(DalroLiaVerificationFragment())

fun createReceiptListScreen(): RouterTransaction = RouterTransaction.g.a(DashboardFragment())

fun createForgotPasswordScreen(): RouterTransaction = RouterTransaction.g.a(ForgotPasswordFragment())

fun createSettingsScreen(): RouterTransaction = RouterTransaction.g.a(ResetPasswordFragment())

fun createEncoderDataScreen(data: EncoderData): RouterTransaction = RouterTransaction.g.a(DalroLiaWriterFragment(data))

fun createAccountScreen(): RouterTransaction = RouterTransaction.g.a(DeviceFragment())

fun createInboxScreen(): RouterTransaction = RouterTransaction.g.a(StartupFragment())

fun createDefaultScreen(): RouterTransaction = RouterTransaction.g.a(ObneNiaFragment())

fun createPaymentMethods(): RouterTransaction = RouterTransaction.g.a(PermissionFragment())

fun createBluetoothScreen(): RouterTransaction = RouterTransaction.g.a(RegisterFragment())

fun createSearchScreen(): RouterTransaction = RouterTransaction.g.a(SuperWalletInfoFragment())

/**
 * The list may be null here, although showEncoderResult always passes a non-null one.
 */
fun createEncoderScreen(
    data: List<EncoderData>?,
    response: ResponseMap?,
    product: Product?
): RouterTransaction = RouterTransaction.g.a(DalroLiaWriterFragment(data, response, product))

fun createOperatorScreen(): RouterTransaction = RouterTransaction.g.a(LoginFragment())

fun createHomeScreen(): RouterTransaction = RouterTransaction.g.a(ActivationFragment())

fun createRechargeScreen(product: Product?): RouterTransaction = RouterTransaction.g.a(TransactionHistoryFragment(product))

/**
 * The message is set on the dialog before wrapping, so the wrapped screen already carries it.
 */
fun createMessageScreen(message: String): RouterTransaction {
    val dialog = LoginDialog()
    dialog.setMessage(message)
    return RouterTransaction.g.a(dialog)
}

fun createProductScreen(product: Product?): RouterTransaction = RouterTransaction.g.a(LottoFragment(product))
