/*
 * Base class for data-bound screens. It inflates the layout into a binding and, at each lifecycle
 * step, attaches or detaches the presenter, the progress views, the keyboard detector and the
 * balance subscription. Most screen and dialog requests are forwarded unchanged to one of three
 * private delegates: one for progress and errors, one for alert dialogs and one for screen
 * navigation. Drawer updates reach the host only when it is a DrawerActivity. A Session emitted by
 * the balance source passes through onSessionChanged into the drawer's account, user name,
 * formatted balance and item visibility. setBalance reads sharedPreferences, which is only
 * assigned in onViewCreated.
 */
package app.ui.base

import alert.RxAlertDialog
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import balance.BalanceSource
import app.bus.booking.BusBookingDraft
import com.google.android.material.snackbar.Snackbar
import app.common.AlertDialogHelper
import app.common.AlertShower
import app.common.HasSubscriptions
import app.common.SubscriptionHolder
import controller.ControllerListener
import app.di.AppComponent
import io.reactivex.Flowable
import app.ui.KeyboardVisibilityDetector
import app.model.TripDetails
import net.galvalia.phoenix.PhoenixApplication
import net.galvalia.phoenix.R
import net.galvalia.phoenix.base.DrawerActivity
import net.galvalia.phoenix.data.remote.auth.model.login.ClientInfo
import net.galvalia.phoenix.data.remote.auth.model.login.LocaleInfo
import net.galvalia.phoenix.data.remote.dto.EncoderData
import net.galvalia.phoenix.data.remote.main.operator.dto.Operator
import net.galvalia.phoenix.data.remote.main.product.dto.Category
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import net.galvalia.phoenix.data.storage.auth.dto.Session
import net.galvalia.printer.document.Document
import app.preferences.PreferenceKey
import app.printing.ReceiptPrinter
import app.ui.progress.ProgressController
import app.ui.progress.ProgressManager
import screen.OperatorDelegate
import presenter.BasePresenter
import app.screen.ScreenPresenter
import app.evnera.BusTripsRepository
import ui.base.BaseLayoutFragment
import util.ViewUtils

/**
 * createView inflates layoutResId with DataBindingUtil.inflate<T>, so T must be the binding class
 * generated for that layout.
 */
abstract class BaseFragment<T : ViewDataBinding>(private var layoutResId: Int) :
		BaseLayoutFragment(),
		BaseView,
		OperatorDelegate,
		ProgressController,
		AlertShower,
		HasSubscriptions {

	/**
	 * Set when views are bound to keep a single reference to the bindings.
	 */
	@JvmField
	var binding: T? = null

	@JvmField
	var receiptPrinter: ReceiptPrinter? = null

	/**
	 * The screen's presenter, which the base attaches this screen to. Screens return it under one
	 * of these names; each one defaults to the next.
	 */
	open fun getPresenter(): BasePresenter<*, *>? = providePresenter()
	open fun providePresenter(): BasePresenter<*, *>? = getPresenterWrapper()
	open fun getPresenterWrapper(): BasePresenter<*, *>? = getPresenterAdapter()
	open fun getPresenterAdapter(): BasePresenter<*, *>? = getAdapter()
	/**
	 * If no subclass overrides any link of this chain, the result is null, and every
	 * viewPresenter() call below is skipped through ?.
	 */
	open fun getAdapter(): BasePresenter<*, *>? = null

	/**
	 * The cast is unchecked because of erasure, so it does not throw here. It only lets this
	 * fragment be passed as a BaseView to attachView, onViewReady, detachView and clearView.
	 */
	@Suppress("UNCHECKED_CAST")
	private fun viewPresenter(): BasePresenter<BaseView, *>? = getPresenter() as BasePresenter<BaseView, *>?

	@JvmField
	var balanceSource: BalanceSource? = null

	/**
	 * This is assigned in onViewCreated. Reading it earlier, for example through setBalance,
	 * throws UninitializedPropertyAccessException.
	 */
	lateinit var sharedPreferences: SharedPreferences

	/** The hosting activity, as screens written against Fragment read it. */
	val context: Context?
		get() = activity

	/**
	 * Handles the display of errors and progress indicators.
	 */
	private val viewDelegate = ProgressManager()

	/**
	 * Handles the display of alert messages.
	 */
	private val dialogDelegate = AlertDialogHelper()

	/**
	 * Handle the display of operator lists and details.
	 */
	private val detailDelegate = ScreenPresenter()

	/**
	 * Collect all rx disposables that need to be later cancelled.
	 */
	private val disposables = SubscriptionHolder()

	/**
	 * Keeps track of the keyboard visibility.
	 */
	private var keyboardDetector: KeyboardVisibilityDetector? = null

	/**
	 * The listener is registered in the constructor, so it is in place before any view of this
	 * controller is created.
	 */
	init {
		setUpController()
	}

	/**
	 * Sets up the controller listener.
	 */
	private fun setUpController() {
		// The anonymous listener runs its own default handling first, then forwards to this
		// fragment's onControllerCreated. this@BaseFragment is required because inside the object,
		// this is the listener.
		addControllerListener(object : ControllerListener.Listener() {
			override fun onControllerCreated(controller: ControllerListener, view: View) {
				super.onControllerCreated(controller, view)
				this@BaseFragment.onControllerCreated(view)
			}
		})
	}

	override fun hideKeyboard() {
		ViewUtils.hideKeyboard(view)
	}

	override fun setBalance(balance: String?) {
		val activity = activity
		if (activity is DrawerActivity) {
			activity.setBalance(balance)
			// The drawer always gets the balance, even null. The subtitle is set only when the
			// hide-balance flag is off (false when unset) and a value exists. For example, "12.50"
			// with the flag true updates the drawer but leaves the subtitle as it was.
			if (!sharedPreferences.getBoolean(PreferenceKey.HIDE_BALANCE_ENABLED.value, false) && balance != null) {
				setBalanceSubtitle(balance)
			}
		}
	}

	open fun setAccountNumber(account: String?) {
		val activity = activity
		if (activity is DrawerActivity) {
			activity.setAccountNumber(account)
		}
	}

	override fun showDialog(title: String?) {
		viewDelegate.showDialog(title)
	}

	override fun showProgress() {
		viewDelegate.showProgress()
	}

	override fun hideProgress() {
		viewDelegate.hideProgress()
	}

	override fun showDefaultDialog() {
		viewDelegate.showDefaultDialog()
	}

	override fun dismissDialog() {
		viewDelegate.dismissDialog()
	}

	override fun openBluetoothDevices() {
		detailDelegate.openBluetoothDevices()
	}

	override fun openBookingConfirmation(document: Document, product: Product, confirmationNumber: String, bookingReference: String) {
		detailDelegate.openBookingConfirmation(document, product, confirmationNumber, bookingReference)
	}

	override fun openNetworkRecharge(networkCarrierRechargeCode: String) {
		detailDelegate.openNetworkRecharge(networkCarrierRechargeCode)
	}

	override fun refreshOptionsMenu() {
		val activity = activity
		if (activity is DrawerActivity) {
			activity.invalidateOptionsMenu()
		}
	}

	override fun onSessionChanged(session: Session?) {
		val clientInfo = session?.clientInfo
		val localeInfo = session?.localeInfo
		// Nothing happens unless the session, its client info and its locale info are all present,
		// so a partial session leaves the drawer untouched.
		if (session != null && clientInfo != null && localeInfo != null) {
			setAccountNumber(session.accountNumber)

			val loggedInOperator = session.loggedInOperator
			// An operator login shows the operator's username. Otherwise buildClientName joins the
			// client's first and last names.
			val userName = if (loggedInOperator != null) loggedInOperator.username else buildClientName(clientInfo)
			setUsername(userName)

			val formattedBalance = formatBalance(localeInfo, session.balance)
			setBalance(formattedBalance)

			// Both the operators item and the change-password item are visible only when no
			// operator is logged in.
			setDrawerItemVisible(R.id.drawer_item_operators, session.loggedInOperator == null)
			setDrawerItemVisible(R.id.drawer_item_change_password, session.loggedInOperator == null)
		}
	}

	/**
	 * This is an empty hook. onBalanceChanged calls it by default, so a balance change refreshes
	 * nothing until a screen overrides it.
	 */
	override fun onRefreshRequested() {}

	override fun startLoading() {}

	/**
	 * Called with the application component once the view has been created.
	 */
	open fun onConfigLoaded(component: AppComponent?) {}

	override fun onViewCreated(rootView: View) {
		super.onViewCreated(rootView)
		// The same private preferences file backs the hide-balance flag in setBalance and the
		// default SessionBalanceSource created next.
		sharedPreferences = rootView.context.getSharedPreferences(PreferenceKey.MAIN_KEY.value, Context.MODE_PRIVATE)
		// The drawer's balance follows the stored session unless a screen was given another source.
		if (balanceSource == null) balanceSource = balance.SessionBalanceSource(sharedPreferences)
		// Subclasses receive the application component only after preferences and the balance
		// source are set.
		onConfigLoaded(PhoenixApplication.getComponent())
	}

	override fun createView(inflater: LayoutInflater, container: ViewGroup): View {
		// attachToRoot is false, so the container supplies only layout parameters. The returned
		// root is not added to it here.
		val inflate = DataBindingUtil.inflate<T>(inflater, layoutResId, container, false)
		binding = inflate
		return inflate.root
	}

	open fun restoreFromBundle(bundle: Bundle) {
		detailDelegate.showBundleScreen(bundle)
	}

	open fun showSuccess() {
		detailDelegate.showPlaceholder()
	}

	open fun hideSuccess() {
		detailDelegate.showHelp()
	}

	open fun showJournalReceipt(productId: Long?, journalReference: String?, currencyPrefix: String?) {
		detailDelegate.showJournalReceipt(productId, journalReference, currencyPrefix)
	}

	open fun showLoadingScreen() {
		detailDelegate.showLoading()
	}

	open fun showAuthentication() {
		detailDelegate.openAuthentication()
	}

	open fun dismissAuthentication() {
		detailDelegate.dismissAuthentication()
	}

	override fun showBookingList() {
		detailDelegate.showBookingList()
	}

	open fun showTripDetails(dataHolder: BusBookingDraft?) {
		detailDelegate.showTripDetails(dataHolder)
	}

	open fun setDataHolder(dataHolder: BusBookingDraft) {
		detailDelegate.showDataHolder(dataHolder)
	}

	open fun applySort(dataHolder: BusBookingDraft?, trips: List<TripDetails>?, sortOptions: BusTripsRepository.BusSortOrder) {
		detailDelegate.showSortedTrips(dataHolder, trips, sortOptions)
	}

	open fun showEncoderInfo(encoder: EncoderData) {
		detailDelegate.showEncoderData(encoder)
	}

	open fun showOptions(dataHolder: BusBookingDraft?) {
		detailDelegate.showItinerary(dataHolder)
	}

	open fun showSearchResults() {
		detailDelegate.openSearchResults()
	}

	open fun showProductDetails(product: Product, title: String?) {
		detailDelegate.showProductTitle(product, title)
	}

	open fun showCategory(category: Category?) {
		detailDelegate.showCategory(category)
	}

	override fun showSearch() {
		detailDelegate.showSearch()
	}

	open fun showHistory(product: Product, reference: String?) {
		// This is the same delegate call as showProductDetails, with the reference passed in the
		// title's place.
		detailDelegate.showProductTitle(product, reference)
	}

	open fun showDocuments(documents: ArrayList<Document>, product: Product?) {
		detailDelegate.showDocuments(documents, product)
	}

	open fun showReceipt() {
		detailDelegate.showReceipt()
	}

	open fun showReceipt(document: Document, productId: Long?, confirmationNumber: String) {
		detailDelegate.showDocumentWithNumber(document, productId, confirmationNumber)
	}

	/**
	 * Called after the view of this controller has been created.
	 */
	protected open fun onControllerCreated(view: View?) {
		// lifecycleHost comes from the base class. With no host, the call is skipped.
		lifecycleHost?.onChildViewCreated(this)
	}

	/**
	 * The presenter is attached before onViewReady is forwarded to it. Progress views are bound
	 * before the title is set. observeBalance runs last, so its subscription joins the holder once
	 * everything else is wired.
	 */
	override fun onViewReady(rootView: View) {
		super.onViewReady(rootView)
		lifecycleHost?.onChildAttached(this)
		viewPresenter()?.attachView(this)
		viewPresenter()?.onViewReady(this)
		// This fragment is handed to the screen delegate as its ControllerListener.
		// setUpViewModel, called from onStartView, detaches it again.
		attachController(this)
		bindViewHelper(rootView)
		setToolbarTitle(getTitleText())
		// This call installs the keyboard visibility detector on rootView and registers this
		// fragment as its listener.
		showLoading(rootView)
		observeBalance()
	}

	/**
	 * This reverses onViewReady's presenter and host wiring before the base class runs. Progress
	 * is hidden, the screen delegate drops its controller, and every collected subscription,
	 * including the balance one, is disposed.
	 */
	override fun onStartView(rootView: View) {
		lifecycleHost?.onChildDetached(this)
		viewPresenter()?.detachView(this)
		clearErrors()
		setUpViewModel()
		clearDisposables()
		super.onStartView(rootView)
	}

	override fun onStopView(rootView: View) {
		lifecycleHost?.onChildViewDestroyed(this)
		viewPresenter()?.clearView(this)
		// This removes the detector installed in onViewReady. hideLoading dereferences it with !!,
		// so showLoading must have run on this view first.
		hideLoading()
		// A dialog still showing goes with the view (the presenter dismisses it only while attached).
		viewDelegate.release()
		super.onStopView(rootView)
	}

	override fun onBackPressed(): Boolean {
		return super.onBackPressed()
	}

	open fun setUpViewModel() {
		detailDelegate.detachController()
	}

	open fun showLoading(rootView: View) {
		// A detector left from an earlier call is torn down first, so this fragment is not
		// registered on two layouts at once.
		if (keyboardDetector != null) {
			hideLoading()
		}
		keyboardDetector = KeyboardVisibilityDetector(rootView)
		keyboardDetector?.addLayoutListener()
		keyboardDetector?.addListener(this)
	}

	open fun hideLoading() {
		// Listeners are cleared before the layout listener is removed. The field is then nulled so
		// the next showLoading starts afresh. Calling this with no detector makes the !! throw
		// NullPointerException.
		keyboardDetector!!.clearListeners()
		keyboardDetector!!.removeLayoutListener()
		keyboardDetector = null
	}

	override fun formatBalance(localeInfo: LocaleInfo?, balance: String?): String? {
		// Whenever formatting is impossible, the raw balance is returned: no locale, no currency
		// info, a null balance, or text that is not a number.
		if (localeInfo == null) {
			return balance
		}
		val currencyInfo = localeInfo.currencyInfo ?: return balance
		val balanceBuilder = StringBuilder()
		// Destructuring takes the second component as the prefix and the fifth as the format
		// pattern. The other three are ignored.
		val (_, prepend, _, _, format) = currencyInfo
		if (!TextUtils.isEmpty(prepend)) {
			balanceBuilder.append(prepend)
		}
		try {
			// The elvis return leaves the whole function, so a null balance comes back as null.
			// Example: prefix "R" and format "%.2f" turn "5" into "R5.00", while "abc" throws
			// NumberFormatException and "abc" is returned. String.format uses the default locale,
			// so the decimal separator follows the device.
			val formatted = String.format(format, balance?.toDouble() ?: return balance)
			balanceBuilder.append(formatted)
		} catch (e: NumberFormatException) {
			return balance
		}
		// Trimming drops whitespace and control characters at both ends of the prefixed result.
		return balanceBuilder.toString().trim { it <= ' ' }
	}

	open fun clearFilters() {
		// This opens the same screen as showAuthentication.
		detailDelegate.openAuthentication()
	}

	open fun attachController(controller: ControllerListener) {
		detailDelegate.attachController(controller)
	}

	open fun openOperatorPicker() {
		detailDelegate.openOperatorPicker()
	}

	override fun showError(message: String?) {
		viewDelegate.updateMessage(message)
	}

	open fun openAppInfo() {
		detailDelegate.showTripSummary()
	}

	open fun showDestinations() {
		detailDelegate.showDestinationList()
	}

	open fun showDestinationOptions() {
		// This is the same delegate call as showOptions, with no booking draft.
		detailDelegate.showItinerary(null)
	}

	open fun showTipPage() {
		detailDelegate.showRefundOptions()
	}

	/**
	 * Opens the permission screen (used when the app lacks a permission it needs).
	 */
	open fun showCategories() {
		detailDelegate.showPaymentMethods()
	}

	/** Opens the card reader for a field whose value is read from a card (the regex picks it out). */
	open fun openCardReader(regex: String) {
		detailDelegate.openCardReader(regex)
	}

	open fun showReview() {
		detailDelegate.showFareRules()
	}

	open fun hideOperatorList() {
		detailDelegate.showWallet()
	}

	open fun showForgotPassword() {
		detailDelegate.showError()
	}

	open fun showPlaceholder() {
		// This is the same delegate call as showSuccess.
		detailDelegate.showPlaceholder()
	}

	open fun hideOperators() {
		detailDelegate.dismissOperatorList()
	}

	open fun updateOperators(operators: ArrayList<Operator>?) {
		detailDelegate.showOperatorChoices(operators)
	}

	open fun showOperators(operators: ArrayList<Operator>?) {
		detailDelegate.showOperatorList(operators)
	}

	open fun deselectOperator(operator: Operator?) {
		detailDelegate.showOperatorSummary(operator)
	}

	open fun selectOperator(operator: Operator?) {
		detailDelegate.showOperatorDetails(operator)
	}

	open fun showDetails(dataHolder: BusBookingDraft?) {
		// This is the same delegate call as showTripDetails.
		detailDelegate.showTripDetails(dataHolder)
	}

	override fun getRootView(): View? {
		return view
	}

	/**
	 * Binds the progress and error views to the root view.
	 * @param rootView The root view of the screen.
	 */
	open fun bindViewHelper(rootView: View) {
		// This is paired with viewDelegate.release in onStopView, which lets go of what is
		// attached here when the view stops.
		viewDelegate.attach(rootView)
	}

	open fun showProducts() {
		// This is the same delegate call as showSearch.
		detailDelegate.showSearch()
	}

	open fun clearCache() {
		detailDelegate.showNotice()
	}

	/**
	 * This takes the same path as showError: the message goes to the progress delegate's
	 * updateMessage.
	 */
	open fun showErrorDialog(message: String?) {
		viewDelegate.updateMessage(message)
	}

	override fun openHome() {
		detailDelegate.openHome()
	}

	/** Opens the reset-password screen (a code and a new password). */
	open fun openResetPassword() {
		detailDelegate.openResetPassword()
	}

	open fun clearErrors() {
		// Clearing errors only asks the progress delegate to hide progress. onStartView calls it.
		viewDelegate.hideProgress()
	}

	/**
	 * This exposes the holder's composite for HasSubscriptions.
	 */
	override val subscriptions: io.reactivex.disposables.CompositeDisposable?
		get() = disposables.subscriptions

	open fun addSubscription(disposable: io.reactivex.disposables.Disposable?) {
		disposables.addSubscription(disposable)
	}

	/**
	 * addDisposable and clearDisposables only delegate to addSubscription and clearSubscriptions,
	 * so overriding those two also changes the aliases and observeBalance.
	 */
	open fun addDisposable(disposable: io.reactivex.disposables.Disposable?) {
		addSubscription(disposable)
	}

	open fun clearSubscriptions() {
		disposables.clearSubscriptions()
	}

	open fun clearDisposables() {
		clearSubscriptions()
	}

	/**
	 * Each dialog method returns the helper's Flowable of AlertResult as is. A caller that wants
	 * it disposed with the screen can pass its subscription to addDisposable.
	 */
	override fun showAlert(context: Context?, message: String?, cancelable: Boolean): Flowable<RxAlertDialog.AlertResult> {
		return dialogDelegate.showAlert(context, message, cancelable)
	}

	open fun createTitledDialog(context: Context?, title: String?, message: String?, positive: String?, negative: String?): Flowable<RxAlertDialog.AlertResult> {
		return dialogDelegate.showDialog(context, title, message, positive, negative)
	}

	open fun createConfirmDialog(context: Context?, message: String?, positive: String?, negative: String?): Flowable<RxAlertDialog.AlertResult> {
		return dialogDelegate.showMessage(context, message, positive, negative)
	}

	/**
	 * Sets the activity title.
	 */
	open fun setToolbarTitle(titleText: String) {
		// With no activity, the title is dropped and an error is logged instead of throwing.
		if (activity == null) {
			Log.e(BaseFragment::class.java.simpleName, "setTitle(String title): getActivity is null, aborting.")
			return
		}
		activity?.setTitle(titleText)
	}

	/**
	 * Get the text to display on the title.
	 * @return The name of the fragment to show as the title.
	 */
	open fun getTitleText(): String {
		// If resources is null, the title becomes an empty string instead of failing.
		val resources = resources
		if (resources == null) {
			Log.e(BaseFragment::class.java.simpleName, "getTitle(): getResources is null, returning empty String.")
			return ""
		}
		// getTitleResourceId defaults to the app name, so a screen changes its title by overriding
		// that method.
		return resources.getString(getTitleResourceId())
	}

	open fun setDrawerItemVisible(drawerId: Int, visible: Boolean) {
		val activity = activity
		// Like every drawer method here, this call is ignored when there is no activity or the
		// host is not a DrawerActivity.
		if (activity !is DrawerActivity) {
			return
		}
		activity.setDrawerItemVisible(drawerId, visible)
	}

	open fun resetDrawer() {
		val activity = activity
		if (activity is DrawerActivity) {
			activity.resetDrawer()
		}
	}

	open fun closeDrawer() {
		val activity = activity
		if (activity is DrawerActivity) {
			activity.closeDrawer()
		}
	}

	open fun setUsername(username: String?) {
		val activity = activity
		if (activity is DrawerActivity) {
			activity.setUsername(username)
		}
	}

	open fun setBalanceSubtitle(subTitle: String) {
		val activity = activity
		if (activity !is DrawerActivity) {
			return
		}
		activity.setBalanceSubtitle(subTitle)
	}

	/**
	 * Gets the resource ID of the fragment's title.
	 * @return The R.string resource ID of the fragment's title.
	 */
	open fun getTitleResourceId(): Int {
		return R.string.app_name
	}

	/**
	 * Show a snackbar with the message.
	 * @param message The message to show.
	 */
	open fun showSnackbar(message: String?) {
		// Nothing is shown for a null message, or while the fragment has no view.
		if (message == null) {
			return
		}
		val view = view
		if (view == null) {
			return
		}
		Snackbar.make(view, message, Snackbar.LENGTH_LONG)
			.show()
	}

	/**
	 * Builds a nicely formatted name
	 * @param clientInfo The client information to parse.
	 * @return The built name.
	 */
	private fun buildClientName(clientInfo: ClientInfo): String {
		// Example: first "X" and last "Y" give "X Y". Only a first name leaves a trailing space,
		// which trim removes. Both null give an empty string.
		val nameBuilder = StringBuilder()
		if (clientInfo.firstName != null) {
			nameBuilder.append(clientInfo.firstName).append(" ")
		}
		if (clientInfo.lastName != null) {
			nameBuilder.append(clientInfo.lastName)
		}
		return nameBuilder.toString().trim { it <= ' ' }
	}

	/**
	 * Observes balance changes.
	 */
	open fun observeBalance() {
		// Nothing is subscribed when balanceSource is null. The subscription is added to the
		// holder, so clearDisposables cancels it. Stream errors are only logged, and
		// onBalanceChanged is not called for them. A session the source emits goes to the drawer first.
		balanceSource?.balanceChanges()
			?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
			?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
			?.subscribe({ changed -> (changed as? Session)?.let { onSessionChanged(it) }; onBalanceChanged() }, { throwable: Throwable -> Log.e(BaseFragment::class.java.simpleName, throwable.message, throwable) })
			?.let { addDisposable(it) }
	}

	/**
	 * Called when the balance has changed.
	 */
	open fun onBalanceChanged() {
		// This is the default response to each emission from observeBalance.
		onRefreshRequested()
	}
}
