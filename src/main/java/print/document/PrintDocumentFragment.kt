/*
 * Shows receipt documents as styled text or a QR image, prints them through a DocumentPrinter, and
 * lets the user share, print or finish. The secondary constructors set the documents, product id,
 * confirmation number, booking reference and print flags. onSaveViewState and onRestoreViewState
 * round-trip the same values through a Bundle. Each onViewReady initializes the printer helper,
 * which onStopView releases, and sends the documents for ticket printing. Only the first load also
 * prints the documents and reports the booking or payment result. Several overridden getters
 * return fields under other names: getBookingReference gives confirmationNumber, getProductId
 * gives bookingReference, and isLoading and isConfirmed give the auto and manual print flags.
 */
package print.document

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AlignmentSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import app.galreto.api.BusTicketPresenter
import app.galreto.api.BusTicketView
import app.constants.AppType
import app.core.AppConfig
import app.databinding.DocumentBindingBase
import app.di.AppComponent
import app.callback.RetryListener
import app.product.dynamic.DynamicProductView
import app.ui.base.BaseFragment
import appstore.AppStoreConfig
import auth3.LogoutHelper
import net.galvalia.phoenix.base.DrawerActivity
import io.reactivex.Flowable
import net.galvalia.phoenix.R
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import net.galvalia.printer.document.Document
import net.galvalia.printer.document.LineItem
import presenter.BasePresenter
import printing.DocumentPrinter
import printing.DocumentSink
import ui.document.BundleKey
import util.ViewUtils
import app.errors.AppError
import app.errors.ErrorLogger

class PrintDocumentFragment() : BaseFragment<DocumentBindingBase>(R.layout.view_document), BusTicketView, DocumentSink {
    @JvmField
    var presenter: BusTicketPresenter? = null
    override fun getPresenter(): BasePresenter<*,*>? { return presenter }

    @JvmField
    var documentHelper: DynamicProductView? = null

    /**
     * These defaults stay when no flags are applied: auto print is off, and the print button is
     * shown, since setRefreshing(isConfirmed()) reads manualPrintEnabled.
     */
    private var autoPrintEnabled = false
    private var manualPrintEnabled = true
    private var bookingReference: String? = null
    /**
     * Bundle key for bookingReference, kept here rather than in BundleKey.
     */
    private val bookingReferenceKey = "print_document_booking_reference"
    private var confirmationNumber: String? = ""
    private var documents: java.util.ArrayList<Document>? = null
    private var productId: Long? = null
    /**
     * Saved and restored with the view state, so the first-load printing and status calls in
     * onViewReady do not repeat after the view is recreated.
     */
    private var firstLoad = true
    private val documentLoader:DocumentPrinter = DocumentPrinter()


    /**
     * Wraps the document together with an empty Document, so documents has 2 entries. The print
     * flags come from the given document, and Done pops the controller instead of logging out.
     */
    constructor(productId: Long?, document:Document, confirmationNumber: String) : this(ArrayList(listOf(document, Document())), productId, confirmationNumber)

    constructor(documents: java.util.ArrayList<Document>, productId: Long?, confirmationNumber: String?) : this(){

        // Flags come only from the first document; an empty list keeps the defaults.
        if (documents.size > 0)
            applyPrintFlags(documents[0])

        this.documents = documents
        this.productId = productId
        setConfirmationNumber(confirmationNumber)
    }

    /**
     * Applies no print flags, so the defaults stay; this is the only constructor that sets
     * bookingReference.
     */
    constructor(document: Document, productId: Long?, confirmationNumber: String?, bookingReference: String?):this() {
        this.documents = ArrayList(listOf(document))
        this.productId = productId
        this.setConfirmationNumber(confirmationNumber)
        this.setBookingReference(bookingReference)
    }

    private fun applyPrintFlags(d:Document) {
        setManualPrintEnabled(d.isManualPrintEnabled)
        setAutoPrintEnabled(d.isAutoPrintEnabled)
    }

    fun setAutoPrintEnabled(enabled:Boolean) {
        autoPrintEnabled = enabled
    }

    fun setBookingReference(reference:String?) {
        bookingReference = reference
    }

    fun setConfirmationNumber(number:String?) {
        confirmationNumber = number
    }

    fun setManualPrintEnabled(enabled:Boolean) {
        manualPrintEnabled = enabled
    }

    fun setDocumentText(builder: SpannableStringBuilder) {
        binding!!.txtDocument.setText(builder)
    }

    private fun openDrawer()
    {
        (activity as? DrawerActivity)?.openDrawer()
    }

    override fun onBackPressed(): Boolean {
        // Each entry from router.backstack whose controller is a RetryListener gets onRetry before back
        // navigation continues.
        releaseDetachedViews()
        return super.onBackPressed()
    }

    override fun onRestoreViewState(view:View, savedViewState: Bundle) {
        try {
            super.onRestoreViewState(view, savedViewState)
            firstLoad = savedViewState.getBoolean(BundleKey.FIRST_LOAD.value)
            setAutoPrintEnabled(savedViewState.getBoolean(BundleKey.AUTO_PRINT_ENABLED.value))
            setManualPrintEnabled(savedViewState.getBoolean(BundleKey.MANUAL_PRINT_ENABLED.value))
            documents = savedViewState.getParcelableArrayList(BundleKey.DOCUMENTS.value)
            // Bundle.getLong returns 0 for an absent key, and productId is saved only when
            // non-null. So an absent key restores productId as null.
            productId = if (savedViewState.containsKey(app.constants2.BundleKey.PRODUCT_ID.value)) savedViewState.getLong(app.constants2.BundleKey.PRODUCT_ID.value) else null
            setBookingReference(savedViewState.getString(bookingReferenceKey))
            // A missing confirmation number makes the !! throw and the catch logs it; an exception
            // at any earlier step skips every field after it.
            setConfirmationNumber(savedViewState.getString(BundleKey.CONFIRMATION_NUMBER.value)!!)
        } catch (e:Exception) {
            ErrorLogger.logError(AppError.ProductError(e, "Error in restoring view state, check if serialization is done correctly", productId.toString()))
        }
    }

    override fun onSaveViewState(view:View, outState: Bundle) {
        try {
            super.onSaveViewState(view, outState)
            outState.putBoolean(BundleKey.FIRST_LOAD.value, firstLoad)
            // isLoading and isConfirmed return autoPrintEnabled and manualPrintEnabled, matching
            // the keys that onRestoreViewState reads back.
            outState.putBoolean(BundleKey.AUTO_PRINT_ENABLED.value, isLoading())
            outState.putBoolean(BundleKey.MANUAL_PRINT_ENABLED.value, isConfirmed())
            outState.putParcelableArrayList(BundleKey.DOCUMENTS.value, documents)

            productId?.let { outState.putLong(app.constants2.BundleKey.PRODUCT_ID.value, it) }
            // getBookingReference returns confirmationNumber, so this is the value restored into
            // confirmationNumber.
            outState.putString(BundleKey.CONFIRMATION_NUMBER.value, getBookingReference())
            outState.putString(bookingReferenceKey, bookingReference)

            closeDrawer()
        } catch (e:Exception) {
            ErrorLogger.logError(AppError.ProductError(e, "Error in saving view state, check if serialization is done correctly", productId.toString()))
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        binding!!.btnPrint.setOnClickListener {
            ViewUtils.preventDoubleClick(it)
            documents?.let {
                presenter!!.printReceiptDocuments(it)
            }
        }

        binding!!.btnShare.setOnClickListener {
            ViewUtils.preventDoubleClick(it)
            val sharingIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"

                val shareBody = binding!!.txtDocument.text.toString()
                putExtra(Intent.EXTRA_SUBJECT, shareBody)
                putExtra(Intent.EXTRA_TEXT, shareBody)
            }

            startActivity(Intent.createChooser(sharingIntent, "Share using"))
        }

        binding!!.btnDone.setOnClickListener {
            ViewUtils.preventDoubleClick(it)
            // More than one document, as from the single-document constructor that adds an empty
            // one, pops this controller. Otherwise logout is tried, and the drawer opens when
            // logout returns false.
            val multiMode = documents != null && documents!!.size > 1
            if (multiMode) {
                onShareMultiple()
            } else {
                if (!LogoutHelper.logout(applicationContext!!, false, true)) {
                    openDrawer()
                }
            }
        }
    }

    override fun onViewReady(view: View) {
        super.onViewReady(view)

        // Pairs with releaseHelper in onStopView, so the printer is initialized each time the view
        // becomes ready.
        attachHelper(view.context)
        loadDocuments()
        setRefreshing(isConfirmed())
        LogoutHelper.setLogoutPending(true)

        // Runs on every onViewReady; the calls below run only on the first load.
        documents?.apply { presenter!!.printTicketDocuments(this) }

        if (firstLoad) {
            documents?.apply { presenter!!.printDocuments(this) }

            // This check ensures productId is set and confirmationNumber is non-empty. With no
            // bookingReference (getProductId returns null), the presenter gets
            // notifyBookingStatus(productId, confirmationNumber); otherwise it gets
            // showPaymentResult(productId, confirmationNumber, bookingReference).
            if (hasProductAndConfirmation())
            {
                when {
                    getProductId() == null -> productId?.let { id ->
                        getBookingReference()?.let { presenter!!.notifyBookingStatus(id, it) }
                    }
                    else -> productId?.let { id ->
                        getProductId()?.let { reference ->
                            getBookingReference()?.let { presenter!!.showPaymentResult(id, it, reference) }
                        }
                    }
                }
            }

            firstLoad = false
        }

        // Exactly one of the two buttons is hidden: print in app-store builds, share in all
        // others.
        if (AppConfig.isAppStore())
            binding!!.btnPrint.visibility = View.GONE
        if (!AppConfig.isAppStore())
            binding!!.btnShare.visibility = View.GONE
        if (LogoutHelper.isActive())
            resetDrawer()
    }

    override fun onConfigLoaded(component: AppComponent?) {
        component!!.preferences.inject(this)
    }

    override fun setToolbarTitle(title: String) {
        // The passed title is not used; a title is set only when findProduct returns a product for
        // the string form of productId.
        val product: Product? = presenter?.findProduct(productId.toString())
        product?.let { super.setToolbarTitle(it.name) }
    }

    override fun setRefreshing(enabled: Boolean) {
        // Here "refreshing" only shows or hides the print button.
        ViewUtils.setVisible(binding!!.btnPrint, enabled)
    }

    private fun loadDocuments() {
        // Skipped in app-store builds. Otherwise each printer message becomes a snackbar, and a
        // null message stream shows the general error instead.
        if (AppConfig.isAppStore()) return
        val subscription = observeProductName()?.subscribe { result ->
            showSnackbar(result)
        }

        if (subscription != null) addDisposable(subscription) else showSnackbar(resources?.getString(R.string.general_error))
    }

    private fun onShareMultiple() {
        router.popCurrentController()
    }

    /** The printed receipt stays on screen until the user moves on with Done. */
    override fun onDocumentsPrinted() {
    }

    override fun print(vararg documents: Document) {
        // Spreads the vararg into the named documents parameter of documentLoader.print.
        documentLoader.print(documents = *documents)
    }

    fun attachHelper(context: Context) {
        documentLoader.initialize(context)
    }

    fun releaseHelper(context: Context) {
        documentLoader.release(context)
    }

    private fun hasProductAndConfirmation():Boolean {
        // Uses getBookingReference, which returns confirmationNumber; an empty string counts as
        // missing.
        return productId != null && !TextUtils.isEmpty(getBookingReference())
    }

    private fun releaseDetachedViews() {
        for(key in router.backstack) {

            key.controller.apply {
                if (this is RetryListener) onRetry()
            }
        }
    }

    fun observePrintResult(): Flowable<Boolean>? {
        return documentLoader.observeStatus()
    }

    fun observeProductName(): Flowable<String>? {
        return documentLoader.observeMessage()
    }

    override fun onStopView(view: View) {
        super.onStopView(view)
        releaseHelper(view.context)
    }

    /**
     * Each line item becomes one line. BOLD items get bold, 1.5x size and centered alignment
     * across their whole text, e.g. spans 0 to 5 for "TOTAL".
     */
    fun appendLineItems(document: Document, builder: SpannableStringBuilder){
        for (item in document.lineItems) {
            val str = SpannableString(item.value)
            if (item.styles.contains(LineItem.Style.BOLD)) {
                str.setSpan(StyleSpan(Typeface.BOLD), 0, item.value.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                str.setSpan(RelativeSizeSpan(1.5f), 0, item.value.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                str.setSpan(AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, item.value.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            builder.append(str)
            builder.append("\n")
        }
    }

    override fun showDocuments(documents: java.util.ArrayList<Document>) {
        val builder = SpannableStringBuilder()

        for (document in documents) {
            // A document with a QR code sets the image at 500 by 500 instead of adding text; with
            // several such documents, the last one wins. If every document has a QR code, the text
            // is set empty.
            if (document.qrCode == null)
                appendLineItems(document, builder)
            else
                binding!!.imgQrCode!!.setImageBitmap(document.qrCode.generateDisplayBitmapImage(500, 500))
        }

        setDocumentText(builder)
    }

    override fun hideLoading() {
        // For this store, print button visibility follows the printer status stream; for other
        // stores it follows manualPrintEnabled.
        if (AppStoreConfig.store == AppType.GALVALIA_TIMPA_X) {
            val subscription = observePrintResult()?.subscribe { aBoolean ->
                setRefreshing(aBoolean)
            }

            subscription?.let { addDisposable(it) }
        } else {
            setRefreshing(isConfirmed())
        }
    }

    override fun isLoading(): Boolean {
        return autoPrintEnabled
    }

    override fun isConfirmed(): Boolean {
        return manualPrintEnabled
    }

    /**
     * Returns confirmationNumber, which hasProductAndConfirmation and onSaveViewState rely on.
     */
    override fun getBookingReference(): String? {
        return confirmationNumber
    }

    /**
     * Returns bookingReference; onViewReady treats null as having no booking reference and calls
     * notifyBookingStatus.
     */
    override fun getProductId(): String? {
        return bookingReference
    }
}
