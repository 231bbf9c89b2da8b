/*
 * Shows the detail of one journal entry and lets the user open its receipt. Once the view is
 * ready, the presenter is asked to load the entry by product id and journal reference, and the
 * result comes back through showJournalDetail. That method fills the bound text views, colours the
 * amount, loads the logo, hides empty rows and sets up the receipt controls. The response field is
 * shared by the display, the receipt click and save/restore. The presenter must be injected
 * through onConfigLoaded before any of these paths run.
 */
package app.journal.detail

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import app.config.ConfigHolder
import app.config.ConfigSource
import app.databinding.JournalDetailBinding
import app.di.AppComponent
import app.glide.RequestTransformation
import javax.inject.Inject
import app.journal.detail.JournalDetailPresenter
import app.journal.detail.JournalDetailView
import journalfilter.JournalBundleKey
import presenter.BasePresenter
import net.galvalia.phoenix.R
import net.galvalia.phoenix.data.remote.main.account_history.model.JournalEntryDetailResponse
import app.ui.base.BaseFragment
import util.ViewUtils

/**
 * As a JournalDetailView it receives the loaded response from the presenter, and as a ConfigSource
 * it gets the onConfigLoaded hook where injection happens.
 */
class JournalEntryDetailFragment() : BaseFragment<JournalDetailBinding>(R.layout.view_account_history_journal_detail), JournalDetailView, ConfigSource {

    /**
     * Stays null until onConfigLoaded injects it, and later uses dereference it with !!.
     */
    @Inject @JvmField var presenter: JournalDetailPresenter? = null
    /**
     * A non-null value means onViewReady skips loading and the receipt click has details to read.
     */
    private var response: JournalEntryDetailResponse? = null

    private var productId: Long? = null
    private var journalReference: String? = null
    private var currencyPrefix:String? = null

    /**
     * The no-argument primary constructor leaves all three fields null, so they then get values
     * only from a saved state bundle.
     */
    constructor(productId: Long?, journalReference: String?, currencyPrefix:String?) : this() {
        this.productId = productId
        this.journalReference = journalReference
        this.currencyPrefix = currencyPrefix

    }

    /**
     * Hides the value and its label together, but only ever sets GONE and never makes a row
     * visible again.
     */
    private fun hideIfEmpty(view: TextView, separator: TextView){
        if(TextUtils.isEmpty(view.text)){
            separator.visibility = View.GONE
            view.visibility = View.GONE
        }
    }

    @SuppressLint("SetTextI18n")
    override fun showJournalDetail(response: JournalEntryDetailResponse) {
        this.response = response
        binding!!.txtJournalTime.text = response.journalTime
        binding!!.txtJournalType.text = response.journalTypeDescription
        binding!!.txtProductDescription.text = response.productDescription
        if(view != null) {

            // A positive debit gives the debit title in red, for example "EUR 25.00". Otherwise
            // the credit amount is shown in colorPrimaryDark, so a debit of 0 and a credit of 10
            // gives "EUR 10".
            if (response.debitAmount.toDouble()>0.0) {
                binding!!.lblAmount.text = view!!.resources.getString(R.string.account_history_list_debit_title)
                binding!!.txtAmount.text = "$currencyPrefix ${response.debitAmount}"
                binding!!.lblAmount.setTextColor(ContextCompat.getColor(view!!.context,R.color.red))
                binding!!.txtAmount.setTextColor(ContextCompat.getColor(view!!.context,R.color.red))
            } else {
                binding!!.lblAmount.text = view!!.resources.getString(R.string.account_history_list_credit_title)
                binding!!.txtAmount.text = "$currencyPrefix ${response.creditAmount}"
                binding!!.lblAmount.setTextColor(ContextCompat.getColor(view!!.context,R.color.colorPrimaryDark))
                binding!!.txtAmount.setTextColor(ContextCompat.getColor(view!!.context,R.color.colorPrimaryDark))
            }

            // Appends the reversed label after whichever amount was chosen above, so the result
            // reads "EUR 10" followed by that label.
            if (response.reversal) {
                binding!!.txtAmount.text =
                    "${binding!!.txtAmount.text} ${view!!.resources.getString(R.string.account_history_reversed_label)}"
            }

            if (!TextUtils.isEmpty(response.logoUrl)) {
                // Load the logo with the configured transformation and the launcher icon as fallback image
                Glide.with(binding!!.imgLogo.context).load(response.logoUrl).apply(getTransformation())
                    .error(R.mipmap.ic_launcher).into(binding!!.imgLogo)
            }
        }

            // Without details the receipt button is hidden, and the detail views keep whatever
            // text they already had.
            if (response.details == null) {
                binding!!.btnReceipt.visibility = View.GONE
            } else {

                binding!!.txtOriginalDateTime.text = response.details!!.originalDatetime
                binding!!.txtOriginatingAccount.text = response.details!!.originatingAccount
                binding!!.txtDestinationAccount.text = response.details!!.destinationAccount
                binding!!.txtReference.text = response.details!!.reference
                binding!!.txtPaymentReference.text = response.details!!.paymentReference
                binding!!.txtTransferComment.text = response.details!!.transferComment
                binding!!.txtCustomerNumber.text = response.details!!.customerNumber
                binding!!.txtSmartcardNumber.text = response.details!!.smartCardNumber
                binding!!.txtCompanyName.text = response.details!!.companyName
                binding!!.txtFee.text = response.details!!.fee
                binding!!.txtMetaData.text = response.metaData
                // Details without receipt text also hide the button, because downloadReceipt would
                // have nothing to parse.
                if (TextUtils.isEmpty(response.details!!.receipt)) binding!!.btnReceipt.visibility = View.GONE
            }
        // Runs after both branches so that any row left with empty text disappears along with its
        // label.
        hideIfEmpty(binding!!.txtProductDescription,binding!!.lblDescription)
        hideIfEmpty(binding!!.txtOriginalDateTime,binding!!.lblOriginalDatetime)
        hideIfEmpty(binding!!.txtOriginatingAccount,binding!!.lblOriginatingAccount)
        hideIfEmpty(binding!!.txtDestinationAccount,binding!!.lblDestinationAccount)
        hideIfEmpty(binding!!.txtReference,binding!!.lblReference)
        hideIfEmpty(binding!!.txtPaymentReference,binding!!.lblPaymentReference)
        hideIfEmpty(binding!!.txtTransferComment,binding!!.lblTransferComment)
        hideIfEmpty(binding!!.txtCustomerNumber,binding!!.lblCustomerNumber)
        hideIfEmpty(binding!!.txtSmartcardNumber,binding!!.lblSmartcardNumber)
        hideIfEmpty(binding!!.txtCompanyName,binding!!.lblCompanyName)
        hideIfEmpty(binding!!.txtMetaData,binding!!.lblMetaData)
        hideIfEmpty(binding!!.txtFee,binding!!.lblFee)
        // The receipt layout is made visible every time, and the btnReceipt visibility set above
        // decides whether the button itself appears.
        showReceiptButton()
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // The handler reads response when clicked, not when registered. The details check guards
        // downloadReceipt, which dereferences details.
        binding!!.btnReceipt.setOnClickListener { view ->
            ViewUtils.preventDoubleClick(view)
            if (response!!.details != null) {

                downloadReceipt("")
            }
        }
    }

    override fun onViewReady(view: View) {
        super.onViewReady(view)
        // After a restore the response is already shown, so the presenter is only asked to load
        // when nothing is held.
        if(response == null){
            presenter!!.loadJournalDetail(productId,journalReference)
        }
    }

    override fun onConfigLoaded(appComponent: AppComponent?) {
        // Fills the presenter field, which must happen before onViewReady calls it.
        appComponent!!.preferences.inject(this)
    }

    override fun setToolbarTitle(title: String) {
        // The passed title is not used. The product id is turned into a string for the lookup, and
        // when no product is found the toolbar title stays unchanged.
        val product = presenter?.findProduct(productId.toString())
        product?.let {
            super.setToolbarTitle(it.name)
        }
    }

    fun showReceiptButton() {
        binding!!.layoutReceipt.visibility = View.VISIBLE
    }

    fun downloadReceipt(confirmationNumber: String) {
        // The presenter turns the stored receipt text into the form showReceipt takes, and the
        // product id and confirmation number are passed along with it.
        showReceipt(presenter!!.parseReceipt(response!!.details!!.receipt), productId, confirmationNumber)
    }

    override fun getPresenter(): BasePresenter<*, *>? {
        return this.presenter
    }

    override fun onRestoreViewState(view: View, savedViewState: Bundle) {
        super.onRestoreViewState(view, savedViewState)
        // A response is shown only if onSaveViewState stored one. Otherwise onViewReady loads it.
        // The constructor's values come back first: a screen rebuilt by the system has only these.
        productId = savedViewState.getSerializable(JournalBundleKey.JOURNAL_DETAIL_PRODUCT_ID.value) as Long?
        journalReference = savedViewState.getString(JournalBundleKey.JOURNAL_DETAIL_REFERENCE.value)
        currencyPrefix = savedViewState.getString(JournalBundleKey.JOURNAL_DETAIL_CURRENCY_PREFIX.value)
        // The response is read back as a Parcelable, so it is null when none was saved.
        response = savedViewState.getParcelable(JournalBundleKey.JOURNAL_DETAIL_RESPONSE.value)
        response?.let { showJournalDetail(it) }
    }

    override fun onSaveViewState(view: View, outState: Bundle) {
        super.onSaveViewState(view, outState)
        // The keys match those in onRestoreViewState, so that the constructor values and the
        // response come back together.
        outState.putParcelable(JournalBundleKey.JOURNAL_DETAIL_RESPONSE.value, response)
        outState.putSerializable(JournalBundleKey.JOURNAL_DETAIL_PRODUCT_ID.value, productId)
        outState.putString(JournalBundleKey.JOURNAL_DETAIL_REFERENCE.value, journalReference)
        outState.putString(JournalBundleKey.JOURNAL_DETAIL_CURRENCY_PREFIX.value, currencyPrefix)
    }

    /**
     * transformHolder is declared below but is set up when the fragment is constructed, so its
     * config can be read here whenever this is called.
     */
    fun getTransformation() :RequestTransformation = RequestTransformation().placeholder(transformHolder.config)

    private val transformHolder = ConfigHolder()

}
