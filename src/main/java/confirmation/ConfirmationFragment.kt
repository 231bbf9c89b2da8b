/*
 * Shows a confirmation screen for one product and its confirmation response, both passed through
 * the secondary constructor. Once the view is ready, the response goes to the injected presenter.
 * Confirm asks the presenter to show the product with the confirmation number, and cancel calls
 * its cancel. The presenter drives the screen back through the ConfirmationView callbacks: the
 * barcode image, the reference text, and closing by popping the current controller.
 */
package confirmation

import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import app.confirmation.ConfirmationPresenter
import app.confirmation.ConfirmationView
import app.databinding.ConfirmationDialogBinding
import app.di.AppComponent
import app.ui.base.BaseFragment
import javax.inject.Inject
import net.galvalia.phoenix.R
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import net.galvalia.phoenix.data.remote.model.ConfirmationResponse
import presenter.BasePresenter
import util.ViewUtils

class ConfirmationFragment() : BaseFragment<ConfirmationDialogBinding>(R.layout.view_confirmation), ConfirmationView {

    /**
     * This is set only by the injection in onConfigLoaded; every !! use in this class expects that
     * injection to have run first.
     */
    @JvmField
    @Inject
    var presenter: ConfirmationPresenter? = null

    private var product: Product? = null
    private var confirmationResponse: ConfirmationResponse? = null

    constructor(product: Product?, confirmationResponse: ConfirmationResponse?) : this() {
        this.product = product
        this.confirmationResponse = confirmationResponse
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        binding!!.btnConfirmationPositive.setOnClickListener {
            onConfirmClick(it)
        }

        binding!!.btnConfirmationNegative.setOnClickListener {
            onCancelClick(it)
        }
    }

    private fun onConfirmClick(view: View?) {
        ViewUtils.handleClick(view)
        // When either the product or the response is missing, the click does nothing beyond
        // ViewUtils.handleClick.
        if (confirmationResponse != null && product != null) {
            presenter!!.showProduct(product!!, confirmationResponse!!.confirmationNumber)
        }
    }

    private fun onCancelClick(view: View?) {
        ViewUtils.handleClick(view)
        presenter!!.cancel()
    }

    override fun showBarcode(bitmap: Bitmap?) {
        // A null bitmap leaves the image view at whatever visibility the layout gives it.
        if (bitmap != null) {
            binding!!.ivConfirmationImage.visibility = View.VISIBLE
            binding!!.ivConfirmationImage.setImageBitmap(bitmap)
        }
    }

    override fun getProduct(): Product? {
        return product
    }

    /**
     * Uses the product name as the title; a missing product or an empty name falls back to the
     * base title.
     */
    override fun getTitleText(): String {
        if (product != null) {
            if (!TextUtils.isEmpty(product!!.name)) {
                return product!!.name
            }
        }
        return super.getTitleText()
    }

    override fun onViewReady(view: View) {
        super.onViewReady(view)
        if (confirmationResponse != null) {
            presenter!!.onConfirmationLoaded(confirmationResponse!!)
        }
    }

    override fun onConfigLoaded(component: AppComponent?) {
        component!!.preferences.inject(this)
    }

    override fun closeScreen() {
        router.popCurrentController()
    }

    override fun showReferenceNumber(confirmationText: String) {
        binding!!.txtConfirmationMessage.text = confirmationText
    }

    override fun getPresenterWrapper(): BasePresenter<*, *>? {
        return presenter
    }
}
