/*
 * Builds a product's dynamic input form and fills optional dropdown lists for its fields.
 * loadProductParameters fetches the session first. onProductParametersLoaded then clears the
 * view's container and asks the view for one control per DynamicInputParams. The control is chosen
 * by data entry type and then by data type, each with a FieldConfig built from the parameter's
 * lengths and flags. showInputField loads stored values for one field and, when there are any,
 * shows a dropdown button whose popup writes the chosen value into that field's txtInput.
 * showDynamicValues saves values marked remember under the product method plus the field name.
 */
package app.dynamicinput

import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.PopupMenu
import android.widget.TextView
import app.input.InputValueType
import app.inputtype.DataEntryType
import app.inputtype.DataType
import app.product.details.DynamicInputRepository
import app.product.details.DynamicInputView
import app.product.details.ProductDetailsView
import app.validation.ValidatedView
import app.validation2.FieldConfig
import net.galvalia.phoenix.R
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import net.galvalia.phoenix.data.storage.auth.dto.Session
import net.galvalia.phoenix.ui.main.dynamic.model.input.DynamicValue
import net.galvalia.phoenix.ui.main.product.details.model.dto.DynamicInputParams

open class DynamicInputPresenter(private val dynamicModel: DynamicInputRepository): ValidatedView<ProductDetailsView, DynamicInputRepository>(dynamicModel),
        DynamicInputView {

    /**
     * Set to true when any parameter has the CARD_SWIPE entry type and never reset here, so it
     * stays true across later loads on the same presenter.
     */
    private var hasCardSwipe = false

    /**
     * Nothing in this class changes it, so setButtonsEnabled always receives false for it.
     */
    private var requiresConfirmation = false

    override fun showInputField(fieldName: String, target: ViewGroup) {
        // Values arrive asynchronously; if loadValues returns null, no subscription is made and
        // addDisposable receives null.
        addDisposable(dynamicModel.loadValues(name = fieldName)?.subscribe(
                { list -> onDropdownValuesLoaded(target, list) },
                { error -> onDropdownError(error) }
        ))
    }

    private fun onDropdownValuesLoaded(target: ViewGroup?,
                                       values: ArrayList<String>?) {
        // Results that arrive after the view detached are dropped, and a null or empty list leaves
        // the dropdown button as it was.
        if (isViewAttached()) {
            values?.takeIf { list -> list.isNotEmpty() }?.let {
                val dropdownButton = target!!.findViewById<ImageButton>(R.id.dropdown_menu)
                dropdownButton.setBackgroundResource(R.drawable.drop_down_icon)
                dropdownButton.visibility = View.VISIBLE

                // The target must contain both R.id.dropdown_menu and R.id.txtInput; the menu is
                // built once per load and shown again on each button click.
                val menu = buildPopupMenu(it, target, target.findViewById(R.id.txtInput))
                dropdownButton.setOnClickListener { showPopupMenu(menu, it) }
            }
        }
    }

    private fun showPopupMenu(popupMenu: PopupMenu, view: View) {
        popupMenu.show()
    }

    private fun onDropdownError(error: Throwable) {
        onError(error)
    }

    private fun buildPopupMenu(referenceList: ArrayList<String>, anchor: View?, attachedTextView: TextView?): PopupMenu {
        val popupMenu = PopupMenu(anchor!!.context, anchor)
        // Items are added from the last entry to the first
        for (index in referenceList.size - 1 downTo 0) {
            popupMenu.menu.add(referenceList[index])
        }
        popupMenu.setOnMenuItemClickListener { menuItem -> onMenuItemSelected(attachedTextView, menuItem) }

        return popupMenu
    }

    private fun onMenuItemSelected(target: TextView?, item: MenuItem?): Boolean {
        target?.let {
            item?.let {
                target.text = item.toString()
            }
        }

        // Returning false reports the item click as not consumed by this listener.
        return false
    }

    open fun loadProductParameters(
            product: Product?,
            parameters: List<DynamicInputParams>
    ) {
        // The session is needed for the locale and currency used while building fields; a null
        // source skips the whole load.
        addDisposable(dynamicModel.getSession()?.subscribe(
                {session -> onProductParametersLoaded(product, parameters, session) },
                { error -> onParametersError(error) }
        ))

    }

    private fun onProductParametersLoaded(
            product: Product?,
            parameters: List<DynamicInputParams>,
            session: Session?

    ) {
        if (isViewAttached()) {
            // Clearing first keeps a repeated load from stacking duplicate controls in the
            // container.
            getView()!!.getContainer()!!.removeAllViews()
            // A null product throws here; the read-only amount is formatted with the session
            // locale, and a null session passes a null locale.
            if (product!!.shouldShowValueAsReadonlyParameter()) {
                getView()!!.showErrorMessage(
                        parameterName = InputValueType.AMOUNT.value,
                        parameterValue = getView()!!.formatBalance(session?.localeInfo, product.value.toString())
                )
            }
            parameters.forEach {
                val inputFieldType = DataEntryType.of(it.dataEntryType)
                val allowScan: Boolean = it.allowScan
                val keypad = it.defaultKeypad
                val shouldRemember: Boolean = it.remember
                // Missing lengths become 0, e.g. a parameter with minLength null and maxLength 10
                // gives FieldConfig(0, 10, ...).
                val minLength = it.minLength ?: 0
                val maxLength = it.maxLength ?: 0

                val fieldConfig = FieldConfig(
                        minLength = minLength,
                        maxLength = maxLength,
                        allowScan = allowScan,
                        defaultKeypad = keypad,
                        remember = shouldRemember,
                        isMasked = it.isMasked

                )

                // LIST fields get an option list without the FieldConfig, CARD_SWIPE fields get
                // the generic dynamic input, and every other entry type is dispatched on its data
                // type.
                when (inputFieldType) {

                    DataEntryType.LIST -> {
                        getView()!!.showOptionList(
                                title = it.name,
                                subtitle = it.dataCaption,
                                choiceValue = it.interactiveDataChoices
                        )
                    }
                    
                    DataEntryType.CARD_SWIPE -> {
                        hasCardSwipe = true
                        getView()!!.showDynamicInput(
                                dynamicParam = it,
                                fieldConfig = fieldConfig
                        )
                    }

                    else -> {
                        val validationType = DataType.of(it.dataType)
                        when(validationType) {
                            DataType.NUMERIC -> {
                                getView()!!.showInfoDialog(
                                        title = it.name,
                                        subtitle = it.dataCaption,
                                        fieldConfig = fieldConfig,
                                        autoCompleteParameter = it.autoCompleteParameter
                                )
                            }
                            DataType.ALPHA -> {
                                getView()!!.showConfirmDialog(
                                        title = it.name,
                                        subtitle = it.dataCaption,
                                        fieldConfig = fieldConfig,
                                        autoCompleteParameter = it.autoCompleteParameter
                                )
                            }
                            DataType.CURRENCY -> {
                                // With no session or no currency, a CURRENCY field is skipped
                                // entirely and nothing is shown for it.
                                session?.getCurrency()?.let {currency ->
                                    getView()!!.showCheckoutDialog(
                                            title = it.name,
                                            currency = currency,
                                            subtitle = it.dataCaption,
                                            fieldConfig = fieldConfig,
                                            autoCompleteParameter = it.autoCompleteParameter
                                    )
                                }
                            }
                            // ALPHA_NUMERIC and any unknown data type both end up in
                            // showSelectionDialog.
                            DataType.ALPHA_NUMERIC -> {
                                getView()!!.showSelectionDialog(
                                        title = it.name,
                                        subtitle = it.dataCaption,
                                        fieldConfig = fieldConfig,
                                        autoCompleteParameter = it.autoCompleteParameter
                                )
                            }
                            else -> {
                                getView()!!.showSelectionDialog(
                                        title = it.name,
                                        subtitle = it.dataCaption,
                                        fieldConfig = fieldConfig,
                                        autoCompleteParameter = it.autoCompleteParameter
                                )
                            }
                        }
                    }
                }
            }

            // Runs only after every parameter was handled, so the button state sees the final
            // hasCardSwipe; a null isAvailable() throws.
            getView()!!.showLoading()
            getView()!!.setButtonsEnabled(hasCardSwipe, dynamicModel.isAvailable()!!, requiresConfirmation)
        }
    }

    private fun onParametersError(error: Throwable) {
        onError(error)
    }

    /**
     * Saves a value only when remember is true and the text is non-empty. The key is the product
     * method joined directly to the field name, so method "pay" and field "account" give
     * "payaccount". This needs an attached view with a product, or the !! calls throw.
     */
    override fun showDynamicValues(dynamicValueHashMap: HashMap<String, DynamicValue>) {
        dynamicValueHashMap.forEach { (name, value) ->
            if (value.remember != null) {
                if (value.value.length > 0) {
                    value.remember?.let {
                        if (it) {
                            getView()!!.getProduct()!!.let {
                                val key = it.method + name
                                addDisposable(
                                        dynamicModel.saveValue(key, value.value)!!.subscribe()
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
