/*
 * Shows a screen where the user picks a voucher count with a discrete slider and submits it, with
 * the product, to the presenter for printing. The slider updates voucherCount and the title label
 * together, and submit reads the count back from that label. The presenter reports back through
 * showSummary, showReceipt and showDocumentsWithProduct. On attach a stored summary is rendered,
 * otherwise the empty state. Product, count and summary are written to the view-state bundle and
 * read back on restore.
 */
package app.voucher

import android.os.Bundle
import android.view.View
import app.constants2.BundleKey
import app.databinding.BubbleSeekBarBinding
import app.di.AppComponent
import app.ui.base.BaseFragment
import net.galvalia.phoenix.base.DrawerActivity
import lorretra.LorreTraPresenter
import lorretra.LorreTraView
import net.galvalia.phoenix.R
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import net.galvalia.phoenix.ui.main.product.voucher.model.dto.LorreTraSummary
import net.galvalia.printer.document.Document
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar
import presenter.BasePresenter
import util.preventDoubleClick
import app.bundle2.BundleKey as VoucherBundleKey

class VoucherFragment constructor(): BaseFragment<BubbleSeekBarBinding>(R.layout.view_voucher), LorreTraView, DiscreteSeekBar.OnProgressChangeListener {
    /**
     * Set by the injection in onConfigLoaded; reading it earlier, as providePresenter or submit
     * do, throws UninitializedPropertyAccessException.
     */
    lateinit var presenter : LorreTraPresenter
    private var voucherCount: Int = 0
    private var voucherSummary: LorreTraSummary? = null
    /**
     * Null when built with the no-argument constructor until onRestoreViewState reads it from the
     * bundle. Every use goes through getProduct and shows an error snackbar when it is null.
     */
    private var product: Product? = null

    constructor(product: Product) : this() {
        this.product = product
    }

    /**
     * Falls back to the slider's minimum value while no count has been chosen yet
     */
    private fun updateCountLabel() {
        if (voucherCount < 1 && resources != null) {
            // The "?: 1" applies only when resources is null at this call.
            voucherCount = resources?.getInteger(R.integer.voucher_slider_min_value) ?: 1
        }

        binding?.titleLabel?.text = voucherCount.toString()
    }

    private fun openDrawer() {
        (activity as? DrawerActivity)?.openDrawer()
    }

    /**
     * Pass the product and the selected voucher count to the presenter
     */
    private fun onSubmitClick(binding: BubbleSeekBarBinding, view: View) {
        view.preventDoubleClick()
        getProduct()?.let {
            // The count is parsed from the label text, which updateCountLabel and
            // onProgressChanged keep equal to voucherCount.
            presenter.requestPrint(it, binding.titleLabel.text.toString().toInt())
        } ?: run {
            showSnackbar(resources?.getString(R.string.general_error))
        }
    }

    private fun onBackClick(view: View) {
        view.preventDoubleClick()
        router.popCurrentController()
    }

    private fun onMenuClick(view: View) {
        view.preventDoubleClick()
        openDrawer()
    }

    private fun attachSeekBarListener() {
        binding?.seekBar?.setOnProgressChangeListener(this)
    }

    private fun hasVoucherSummary(): Boolean {
        return voucherSummary != null
    }


    override fun showDocumentsWithProduct(documents: ArrayList<Document>) {
        getProduct()?.let {
            showDocuments(documents, it)
        } ?: run {
            showSnackbar(resources?.getString(R.string.general_error))
        }

    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        binding?.let { b ->
            b.thirdButton.setOnClickListener { onSubmitClick(b, it) }
            b.firstButton.setOnClickListener { onBackClick(it) }
            b.secondButton.setOnClickListener { onMenuClick(it) }
        }
    }

    override fun getProduct(): Product? {
        return product
    }

    override fun showSummary(summary: LorreTraSummary) {
        voucherSummary = summary
        showSummary()
    }

    override fun getTitleText(): String {
        getProduct()?.let {
            // An empty product name falls back to the base title, as does a null product.
            return if (it.name.isEmpty()) {
                super.getTitleText()
            } else {
                it.name
            }
        }
        return super.getTitleText()
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        // The listener is attached before the label is set; then the stored summary decides
        // between the summary layout and the empty state.
        attachSeekBarListener()
        updateCountLabel()

        if (hasVoucherSummary()) {
            showSummary()
        } else {
            showEmptyState()
        }
    }

    override fun onConfigLoaded(appComponent: AppComponent?) {
        appComponent!!.preferences.inject(this)
    }

    override fun onStopTrackingTouch(seekBar: DiscreteSeekBar) {
    }

    override fun onStartTrackingTouch(seekBar: DiscreteSeekBar) {
    }

    override fun onProgressChanged(seekBar: DiscreteSeekBar, value: Int, fromUser: Boolean) {
        // fromUser is ignored, so programmatic slider changes also replace voucherCount and the
        // label.
        voucherCount = value
        binding?.titleLabel?.text = value.toString()
    }

    override fun providePresenter(): BasePresenter<*, *> {
        return presenter
    }


    /** Called as a purchase starts: clears the last summary here instead of opening the receipt list over this screen. */
    override fun showReceipt() = showEmptyState()

    fun showEmptyState() {
        // Only firstLayout and thirdLayout are switched; secondLayout keeps whatever visibility
        // showSummary last gave it.
        binding?.firstLayout?.visibility = View.VISIBLE
        binding?.thirdLayout?.visibility = View.GONE
    }

    fun showSummary() {
        binding?.let { b ->
            voucherSummary?.let { summary ->
                b.firstLayout.visibility = View.GONE
                b.minLabel.text = summary.requested.toString()
                b.maxLabel.text = summary.processed.toString()
                // The failure fields are cleared and secondLayout hidden first, so a summary with
                // failed = 0 never shows values left from an earlier one; with failed = 2 the
                // label shows "2" beside failedMessage.
                b.subtitleLabel.text = ""
                b.valueLabel.text = ""
                b.secondLayout.visibility = View.GONE
                if (summary.failed > 0) {
                    b.subtitleLabel.text = summary.failed.toString()
                    b.valueLabel.text = summary.failedMessage
                    b.secondLayout.visibility = View.VISIBLE
                }
                b.statusLabel.text = summary.formattedTotalPrice
                b.thirdLayout.visibility = View.VISIBLE
            } ?: showSnackbar(resources?.getString(R.string.general_error))
        } ?: run {
            showSnackbar(resources?.getString(R.string.general_error))
        }
    }


    override fun onRestoreViewState(view: View, savedViewState: Bundle) {
        super.onRestoreViewState(view, savedViewState)

        product = savedViewState.getParcelable(BundleKey.PRODUCT.value)
        // A missing count restores as 0, which updateCountLabel replaces with the slider minimum
        // on the next attach.
        voucherCount = savedViewState.getInt(VoucherBundleKey.VOUCHER_COUNT.value, 0)
        voucherSummary = savedViewState.getParcelable(VoucherBundleKey.VOUCHER_SUMMARY_DATA.value)
    }

    /**
     * Save view widget's state
     */
    override fun onSaveViewState(view: View, outState: Bundle) {
        // Uses the same keys as onRestoreViewState: the product key from app.constants2 and the
        // voucher keys from the aliased app.bundle2 BundleKey.
        outState.putParcelable(BundleKey.PRODUCT.value, getProduct())
        outState.putInt(VoucherBundleKey.VOUCHER_COUNT.value, voucherCount)
        outState.putParcelable(VoucherBundleKey.VOUCHER_SUMMARY_DATA.value, voucherSummary)

        super.onSaveViewState(view, outState)
    }
}
