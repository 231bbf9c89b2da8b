/*
 * Declares what a product details screen exposes to its logic layer: showing errors, dialogs,
 * dynamic inputs and option lists, toggling the loading state and the three action buttons, plus
 * the validation callbacks it inherits.
 */
package app.product.details

import android.view.ViewGroup
import app.validation2.FieldConfig
import app.validation2.ValidationCallback
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import net.galvalia.phoenix.ui.main.product.details.model.dto.DynamicInputParams

interface ProductDetailsView : ValidationCallback {
    /**
     * The value may be null, so implementations must handle an error that has no value.
     */
    fun showErrorMessage(parameterName: String, parameterValue: String?)
    fun getProduct(): Product?

    /**
     * Each dialog takes a FieldConfig and an autocomplete value; only the checkout variant also takes
     * the currency.
     */
    fun showConfirmDialog(title: String, subtitle: String, fieldConfig: FieldConfig?, autoCompleteParameter: String?)
    fun showInfoDialog(title: String, subtitle: String, fieldConfig: FieldConfig?, autoCompleteParameter: String?)
    fun showSelectionDialog(title: String, subtitle: String, fieldConfig: FieldConfig?, autoCompleteParameter: String?)
    fun showCheckoutDialog(title: String, currency: String, subtitle: String, fieldConfig: FieldConfig?, autoCompleteParameter: String?)
    fun showDynamicInput(dynamicParam: DynamicInputParams, fieldConfig: FieldConfig?)
    /**
     * Can return null, so callers must check before adding views.
     */
    fun getContainer(): ViewGroup?
    fun showLoading()
    fun dismissLoading()
    fun showOptionList(title: String?, subtitle: String?, choiceValue: List<String>?)
    
    /**
     * Each flag enables or disables one action button on its own.
     */
    fun setButtonsEnabled(buyNow: Boolean, addToCart: Boolean, discover: Boolean)
}
