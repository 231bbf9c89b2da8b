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
import l4.k_2
import login.LoginDialog
import login.LoginFragment
import m4.c_2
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
 * Each factory builds a new screen instance on every call and wraps it with k_2.g.a, so nothing is
 * cached or reused. This one builds a CardReaderView with no pattern. showEmptyScreen reaches it
 * without the once-only check that openCardReader applies.
 */
fun createHelpScreen(): k_2 = k_2.g.a(CardReaderView())

/**
 * MultiLoginFragment receives the operator list here, while createMultiLoginScreen builds it with
 * none.
 */
fun createOperatorPicker(operators: ArrayList<Operator>?): k_2 = k_2.g.a(MultiLoginFragment(operators))

fun createEmptyOperators(): k_2 = k_2.g.a(OperatorListFragment())

fun createOperatorDetail(operator: Operator?): k_2 = k_2.g.a(EditOperatorFragment(operator))

fun createOperatorSummary(operator: Operator?): k_2 = k_2.g.a(OperatorLoginFragment(operator))

fun createOperatorChoices(operators: ArrayList<Operator>?): k_2 = k_2.g.a(OperatorListFragment(operators))

fun createItineraryScreen(dataHolder: BusBookingDraft?): k_2 = k_2.g.a(SolleVikFragment(dataHolder))

fun createProductTitleScreen(product: Product, title: String?): k_2 = k_2.g.a(ProductFragment(product, title))

fun createRefundScreen(): k_2 = k_2.g.a(RefundFragment())

fun createBookingScreen(): k_2 = k_2.g.a(ResendActivationFragment())

fun createCarrierScreen(networkCarrierRechargeCode: String): k_2 =
    k_2.g.a(RechargeSimFragment(networkCarrierRechargeCode))

fun createPayMeScreen(intent: Intent?): k_2 = k_2.g.a(AlreLiaProcessingFragment(intent))

/**
 * This and createBundleScreen both take a Bundle but build different fragments:
 * AccountHistoryFragment here and TelbeVelFragment there.
 */
fun createRestoredScreen(bundle: Bundle): k_2 = k_2.g.a(AccountHistoryFragment(bundle))

fun createEmptyScreen(): k_2 = k_2.g.a(DalroLiaFragment())

fun createMultiLoginScreen(): k_2 = k_2.g.a(MultiLoginFragment())

fun createWalletScreen(): k_2 = k_2.g.a(AddOperatorFragment())

fun createHistoryScreen(): k_2 = k_2.g.a(UserIntroductionFragment())

/**
 * The whole product is accepted, but only its id reaches PrintDocumentFragment, so a null product
 * yields a null id.
 */
fun createBookingConfirmation(
    document: Document,
    product: Product?,
    confirmationNumber: String?,
    bookingReference: String?
): k_2 = k_2.g.a(PrintDocumentFragment(document, product?.id, confirmationNumber, bookingReference))

fun createPriceScreen(product: Product?): k_2 = k_2.g.a(VoucherFragment(product))

fun createBundleScreen(bundle: Bundle): k_2 = k_2.g.a(TelbeVelFragment(bundle))

fun createDeviceScreen(): k_2 = k_2.g.a(BluetoothDeviceView())

fun createReceiptScreen(
    receiptId: Long?,
    confirmationNumber: String?,
    currency: String?
): k_2 = k_2.g.a(JournalEntryDetailFragment(receiptId, confirmationNumber, currency))

fun createLoadingScreen(): k_2 = k_2.g.a(MultistoreSucceededFragment())

/**
 * The product id comes before the document here, unlike createDocumentsScreen, and the
 * confirmation number must be non-null.
 */
fun createDocumentScreen(
    productId: Long?,
    doc: Document,
    confirmationNumber: String
): k_2 = k_2.g.a(PrintDocumentFragment(productId, doc, confirmationNumber))

fun createDocumentsScreen(
    docs: ArrayList<Document>,
    productId: Long?,
    confirmationNumber: String?
): k_2 = k_2.g.a(PrintDocumentFragment(docs, productId, confirmationNumber))

fun createDataScreen(dataHolder: BusBookingDraft): k_2 = k_2.g.a(BusTripListFragment(dataHolder))

/**
 * The callback is only handed to MapSearchFragment, and nothing here invokes it.
 */
fun createResultScreen(pickResultCallback: (PlaceDetail) -> Unit): k_2 =
    k_2.g.a(MapSearchFragment(pickResultCallback))

fun createConfirmationScreen(
    product: Product?,
    response: ConfirmationResponse?
): k_2 = k_2.g.a(ConfirmationFragment(product, response))

fun createRegexScreen(regexPattern: String?): k_2 = k_2.g.a(CardReaderView(regexPattern))

fun createLoginScreen(): k_2 = k_2.g.a(ChangePasswordFragment())

fun createBookingDetail(dataHolder: BusBookingDraft?): k_2 = k_2.g.a(PassengerDetailsFragment(dataHolder))

/**
 * h and f each receive their own new c_2, the same as in ScreenPresenter.showPaymentMethods.
 */
fun createPaymentScreen(): k_2 = k_2.g.a(LottoPickerFragment()).h(c_2()).f(c_2())

/**
 * With the default argument, ProductListFragment receives a null category.
 */
fun createCategoryScreen(category: Category? = null): k_2 = k_2.g.a(ProductListFragment(category))

fun createPromoScreen(): k_2 = k_2.g.a(ZambiaObneNiaFragment())

fun createFaresScreen(): k_2 = k_2.g.a(ProfileFragment())

fun createVoucherScreen(product: Product?): k_2 = k_2.g.a(GalreToSearchFragment(product))

fun createSearchResults(): k_2 = k_2.g.a(ManualUssdCodeFragment())

/**
 * This uses the three-argument form of BusTripListFragment, while createDataScreen passes only a
 * non-null draft.
 */
fun createSortedScreen(
    dataHolder: BusBookingDraft?, inBoundTrips: List<TripDetails>?,
    sortOptions: BusTripsRepository.BusSortOrder
): k_2 = k_2.g.a(BusTripListFragment(dataHolder, inBoundTrips, sortOptions))

fun createTicketScreen(): k_2 = k_2.g.a(FavouriteListFragment())

fun createInteractiveScreen(
    product: Product?,
    response: InteractiveResponse?
): k_2 = k_2.g.a(SubmitFragment(product, response))

fun createTripScreen(): k_2 = k_2.g.a(TermsAndConditionsFragment())

fun createSupportScreen(): k_2 = k_2.g.a(HelpFragment())

fun createNotificationScreen(): k_2 = k_2.g.a(DalroLiaVerificationFragment())

fun createReceiptListScreen(): k_2 = k_2.g.a(DashboardFragment())

fun createForgotPasswordScreen(): k_2 = k_2.g.a(ForgotPasswordFragment())

fun createSettingsScreen(): k_2 = k_2.g.a(ResetPasswordFragment())

fun createEncoderDataScreen(data: EncoderData): k_2 = k_2.g.a(DalroLiaWriterFragment(data))

fun createAccountScreen(): k_2 = k_2.g.a(DeviceFragment())

fun createInboxScreen(): k_2 = k_2.g.a(StartupFragment())

fun createDefaultScreen(): k_2 = k_2.g.a(ObneNiaFragment())

fun createPaymentMethods(): k_2 = k_2.g.a(PermissionFragment())

fun createBluetoothScreen(): k_2 = k_2.g.a(RegisterFragment())

fun createSearchScreen(): k_2 = k_2.g.a(SuperWalletInfoFragment())

/**
 * The list may be null here, although showEncoderResult always passes a non-null one.
 */
fun createEncoderScreen(
    data: List<EncoderData>?,
    response: ResponseMap?,
    product: Product?
): k_2 = k_2.g.a(DalroLiaWriterFragment(data, response, product))

fun createOperatorScreen(): k_2 = k_2.g.a(LoginFragment())

fun createHomeScreen(): k_2 = k_2.g.a(ActivationFragment())

fun createRechargeScreen(product: Product?): k_2 = k_2.g.a(TransactionHistoryFragment(product))

/**
 * The message is set on the dialog before wrapping, so the wrapped screen already carries it.
 */
fun createMessageScreen(message: String): k_2 {
    val dialog = LoginDialog()
    dialog.setMessage(message)
    return k_2.g.a(dialog)
}

fun createProductScreen(product: Product?): k_2 = k_2.g.a(LottoFragment(product))
