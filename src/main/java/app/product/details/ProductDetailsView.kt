package app.product.details

import android.view.ViewGroup
import app.validation2.FieldConfig
import app.validation2.ValidationCallback
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import net.galvalia.phoenix.ui.main.product.details.model.dto.DynamicInputParams

interface ProductDetailsView : ValidationCallback {
    fun showErrorMessage(title: String, message: String)
    fun getProduct(): Product

    /**
     * Each dialog takes a FieldConfig callback and a tag; only the checkout variant also takes a
     * preformatted amount string.
     */
    fun showConfirmDialog(title: String, message: String, callback: FieldConfig, tag: String)
    fun showInfoDialog(title: String, message: String, callback: FieldConfig, tag: String)
    fun showSelectionDialog(title: String, message: String, callback: FieldConfig, tag: String)
    fun showCheckoutDialog(title: String, message: String, amount: String, callback: FieldConfig, tag: String)
    fun showDynamicInput(params: DynamicInputParams, callback: FieldConfig)
    fun getInputContainer(): ViewGroup
    fun showLoading()
    fun dismissLoading()
    fun showOptionList(title: String, message: String, options: MutableList<String>)
    
    /**
     * All three buttons are set in one call, so each caller must pass every flag.
     */
    fun setButtonsEnabled(buyNow: Boolean, addToCart: Boolean, discover: Boolean)
}
