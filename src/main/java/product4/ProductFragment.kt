/*
 * A product form whose inputs DynamicInputFragment builds inside contentLayout. It also fills two
 * of those inputs from encoder data. The base hands over the track2 and meter number fields
 * through onFieldsBound, and onEncoderData writes into them. Once the view is ready the presenter
 * shows the product; the button hides the keyboard and asks the presenter to validate, and on
 * success the presenter receives the price request and the dynamic values.
 */
package product4

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import app.databinding.ProductFormBaseBinding
import app.di.AppComponent
import app.dynamicinput2.DynamicInputFragment
import app.encoder4.EncoderListener
import app.product.details.DynamicInputView
import app.product.dynamic.DynamicProductView
import com.google.android.material.textfield.TextInputEditText
import net.galvalia.phoenix.R
import net.galvalia.phoenix.data.remote.dto.EncoderData
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import presenter.BasePresenter
import app.ui.viewext.hideKeyboard

class ProductFragment: DynamicInputFragment<ProductFormBaseBinding>, EncoderListener {

    @JvmField
    var presenter: DynamicProductView? = null

    private var track2Input: TextInputEditText? = null
    private var meterNumberInput: TextInputEditText? = null
    private var productTitle: String? = null

    /**
     * This constructor passes a null product to the base, while onViewReady and
     * onValidationSucceeded unwrap getProduct() with !!.
     */
    constructor(): super(R.layout.view_product, null)

    constructor(product: Product, title: String?): super(R.layout.view_product, product) {
        productTitle = title
    }

    override fun onFieldsBound(track2Field: TextInputEditText?, meterNumberField: TextInputEditText?) {
        track2Input = track2Field
        meterNumberInput = meterNumberField
    }

    override fun getContainer(): ViewGroup {
        return binding!!.contentLayout
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        binding!!.button.setOnClickListener {
            it.hideKeyboard()
            presenter!!.validate()
        }
    }

    override fun getFormController(): DynamicInputView {
        return presenter!!
    }

    /**
     * Returns the same object as getFormController, so the form controller and the base presenter
     * are one instance.
     */
    override fun getPresenter(): BasePresenter<*, *> {
        return getFormController()
    }

    override fun onViewReady(view: View) {
        super.onViewReady(view)
        presenter!!.showProduct(getProduct()!!)
    }

    /**
     * getDynamicValues is called twice, once for the price and once for the values shown, and each
     * step is skipped if it returns null.
     */
    override fun onValidationSucceeded() {
        val dynamicValues = getDynamicValues()
        if (dynamicValues != null) {
            presenter!!.showPrice(getProduct()!!, dynamicValues)
        }

        val currentValues = this.getDynamicValues()
        if(currentValues != null) {
            presenter!!.showDynamicValues(currentValues)
        }
    }

    /**
     * A title given to the second constructor is used; a null or empty title falls back to the
     * base title.
     */
    override fun getTitleText(): String {
        return if(!TextUtils.isEmpty(productTitle)) {
            productTitle!!
        } else super.getTitleText()
    }

    /**
     * Shows the pay_me_unauthorised alert and opens home when the alert's stream emits, with the
     * subscription registered through addDisposable.
     */
    override fun dismissLoading() {
        addDisposable(showAlert(activity,
                context!!.getString(R.string.pay_me_unauthorised)
        )?.subscribe { openHome() })
    }

    override fun onConfigLoaded(appComponent: AppComponent?) {
        appComponent!!.preferences.inject(this)
    }

    /**
     * Null data is ignored. Otherwise both fields are overwritten, and onFieldsBound must have
     * supplied them first or the !! calls throw.
     */
    override fun onEncoderData(data: EncoderData?) {
        if(data == null) {
            return
        }
        track2Input!!.setText(data.track2)
        meterNumberInput!!.setText(data.meterNumber)
    }
}
