/*
 * Builds a form at runtime by inflating one labeled layout per field into the view from
 * getContainer(), wiring each field to the shared dynamicValues map and to the form controller's
 * validator. Each show handler follows the same path: inflate the layout, set its description,
 * attach a DynamicTextWatcher or DynamicValueSetter keyed by the field name, tag the input view
 * with that name, add the layout to the container, then apply length limits, remembered state,
 * hint text and an optional scan button. Views are found again later by that tag, so tagging must
 * happen before applyInputLength, findTextInputByTag or showLoading look them up. The product and
 * the value map are saved to and restored from the view-state Bundle, and a scan result returns
 * through onActivityResult into the field that last gained focus.
 */
package app.dynamicinput2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.constants2.BundleKey
import app.dynamic.DynamicTextWatcher
import app.dynamic.DynamicValueSetter
import app.errors.AppError
import app.errors.ErrorLogger
import app.input.KeyboardType
import app.product.details.DynamicInputView
import app.product.details.ProductDetailsView
import app.validation2.BaseValidationFragment
import app.validation2.FieldConfig
import app.validation3.EditTextLengthRule
import app.validation3.ListNotEmptyRule
import app.validation3.NumberToggleLengthRule
import binding.ScanResults
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import net.galvalia.phoenix.R
import net.galvalia.phoenix.common.widget.TextNumberToggleEditText
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import net.galvalia.phoenix.ui.main.barcodescanner.ScanActivity
import net.galvalia.phoenix.ui.main.dynamic.model.input.DynamicValue
import net.galvalia.phoenix.ui.main.product.details.model.dto.DynamicInputParams
import options.RadioOptionsAdapter
import java.util.Locale

/**
 * product is a var because onRestoreViewState replaces it with the copy stored in the Bundle.
 */
abstract class DynamicInputFragment<T : ViewDataBinding>(@LayoutRes layoutRes: Int, private var product: Product?) : BaseValidationFragment<T>(layoutRes), ProductDetailsView {

    /**
     * Set by the focus handlers to the layout whose input last gained focus; onActivityResult
     * dereferences it, so a focus change must have happened before a scan result is handled.
     */
    private var focusedContainer: View? = null
    /**
     * Field name to entered value; this same instance is handed to every watcher and setter,
     * written to the saved state, and read by showLoading to refill the views.
     */
    private var dynamicValues: HashMap<String, DynamicValue>? = HashMap()
    /**
     * Config of the field currently being built; attachTextWatcher and setupToggleInput read it
     * with !! to build length rules, so each handler assigns it before wiring watchers.
     */
    private var inputConfig : FieldConfig? = null
    /**
     * Filled by showDynamicInput and read by setButtonsEnabled, which asserts it is non-null.
     */
    private var displayRegex: String? = ""

    abstract override fun getContainer(): ViewGroup?
    abstract fun getFormController(): DynamicInputView

    // ---------------- Layout Creation ----------------

    private fun createLabeledLayout(@LayoutRes resourceId: Int, description: String? = ""): LinearLayout {
        // The layout is inflated but not attached, so every caller adds it to the container itself
        // after wiring it.
        val layout = inflateLayout(resourceId)

        setDescription(layout, description)

        return layout
    }

    /**
     * Passing the container as parent with attachToRoot false gives the layout the container's
     * layout params without adding it; the cast requires every layout used here to have a
     * LinearLayout root.
     */
    private fun inflateLayout(@LayoutRes resourceId: Int): LinearLayout {
        return LayoutInflater.from(requireContext())
            .inflate(resourceId, getContainer(), false) as LinearLayout
    }

    // ---------------- Input Handling ----------------

    private fun applyPasswordMode(
        inputLayout: TextInputLayout?,
        inputEditText: TextInputEditText?,
        masked: Boolean
    ) {
        // Unmasked fields keep whatever input type and end icon their layout defines.
        if (!masked) return

        enablePasswordToggle(inputLayout, inputEditText)
    }

    private fun enablePasswordToggle(
        inputLayout: TextInputLayout?,
        inputEditText: TextInputEditText?
    ) {
        // Both views are asserted non-null, so this is only reached for layouts that contain a
        // text input layout and its edit text.
        inputLayout!!.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
        inputEditText!!.transformationMethod = PasswordTransformationMethod.getInstance()
    }

    private fun setupAlphaNumericInput(layout: View, defaultKeypad: String?, masked: Boolean) {
        val toggleInput: TextNumberToggleEditText? = layout.findViewById(R.id.toggleInput)

        // Layouts holding a TextNumberToggleEditText choose the keypad through the toggle's check
        // state: unchecked for numeric, checked for alphabetic; any other defaultKeypad value,
        // including null, leaves the layout's default.
        if (toggleInput != null) {
            when (defaultKeypad){
                KeyboardType.KEYBOARD_TYPE_NUMERIC.value -> toggleInput.uncheck()
                KeyboardType.KEYBOARD_TYPE_ALPHABETIC.value -> toggleInput.check()
            }
            applyPasswordMode(toggleInput.textInputLayout, toggleInput.textInputEditText, masked)
        } else {
            // Without a toggle, the keypad is chosen by setting inputType on the plain text field
            // directly.
            val etInput = layout.findViewById<TextInputEditText>(R.id.txtInput)
            when (defaultKeypad){
                KeyboardType.KEYBOARD_TYPE_NUMERIC.value -> etInput.inputType = InputType.TYPE_CLASS_NUMBER
                // Alphabetic input uses the text class with suggestions turned off.
                KeyboardType.KEYBOARD_TYPE_ALPHABETIC.value-> etInput.inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_CLASS_TEXT
            }
            val til = layout.findViewById<TextInputLayout>(R.id.txtInputLayout)
            applyPasswordMode(til, etInput, masked)
        }
    }

    private fun setDescription(layout: View, description: String?) {
        // The safe call lets layouts without a description label pass through unchanged.
        layout.findViewById<AppCompatTextView?>(R.id.lblDescription)?.text = description
    }

    // ---------------- Watchers & Validation ----------------

    private fun attachTextWatcher(
        layout: View,
        parameterName: String?,
        isCurrency: Boolean,
        remember: Boolean
    ) {
        // Layouts without a txtInput get no watcher. The tag set below is what applyInputLength,
        // findTextInputByTag and showLoading later use to find this field.
        findTextInput(layout)?.let { editText ->
            editText.addTextChangedListener(
                DynamicTextWatcher(parameterName!!, dynamicValues!!, isCurrency, remember)
            )
            editText.tag = parameterName

            // The rule is registered only when the controller has a validator; EditTextLengthRule
            // is built from inputConfig, which the calling handler must have assigned.
            if (getFormController().validator != null){
                getFormController().validator.put(editText, EditTextLengthRule(inputConfig!!))
            }
        }
    }

    private fun setupListInput(layout: View, parameterName: String?) {
        // The adapter must already be set on the RecyclerView, as showOptionList does first; each
        // selection is then written into dynamicValues under parameterName.
        layout.findViewById<RecyclerView?>(R.id.lstInput)?.let { recyclerView ->
            (recyclerView.adapter as RadioOptionsAdapter?)?.let { adapter ->
                adapter.setListener(
                    DynamicValueSetter(parameterName!!, dynamicValues!!)
                )
                recyclerView.tag = parameterName

                if (getFormController().validator != null){
                    getFormController().validator.put(recyclerView, ListNotEmptyRule())
                }
            }
        }
    }

    private fun setupToggleInput(
        layout: View,
        parameterName: String,
        remember: Boolean
    ) {
        // The tag goes on the toggle widget itself rather than its inner edit text, which is why
        // applyInputLength and showLoading have a TextNumberToggleEditText branch.
        layout.findViewById<TextNumberToggleEditText?>(R.id.toggleInput)?.let { etToggle ->
            etToggle.addTextWatcher(
                DynamicTextWatcher(parameterName, dynamicValues!!, false, remember)
            )
            etToggle.tag = parameterName

            if (getFormController().validator != null) {
                getFormController().validator.put(etToggle, NumberToggleLengthRule(inputConfig!!))
            }
        }
    }

    // ---------------- UI Prefill ----------------

    private fun setPrefilledText(layout: View, text: String?) {
        val editText = layout.findViewById<TextView>(R.id.txtInput)
        // A null or empty hint leaves the field's text as inflated.
        if (!TextUtils.isEmpty(text)) {
            editText.text = text
        }
    }

    private fun setReadonlyText(layout: View, text: String?) {
        layout.findViewById<AppCompatEditText?>(R.id.txtReadonlyInput)?.setText(text)
    }

    // ---------------- Input Length & Persistence ----------------

    open fun applyInputLength(containerName: String?, input: FieldConfig?) {
        // The field is looked up by the tag set when its watcher was attached, so it must already
        // be added to the container.
        val view: View = getContainer()!!.findViewWithTag(containerName)

        if (input == null) return

        // Only fields with maxLength above zero get a LengthFilter; with maxLength 10, typed or
        // pasted text is cut to 10 characters. The new array replaces any existing filters, and
        // other view types, such as a RecyclerView, are left alone.
        when (view) {
            is AppCompatEditText -> {
                if (input.maxLength > 0) {
                    view.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(input.maxLength))
                }
            }

            is TextNumberToggleEditText -> {
                if (input.maxLength > 0) {
                    view.textInputEditText?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(input.maxLength))
                }
            }
        }
    }

    private fun persistInputState(
        storageKey: String,
        container: View,
        remember: Boolean?
    ) {
        // Only an explicit true stores the field; callers build the key as the product method
        // followed by the field name, so the same name under different methods gets separate keys.
        if (remember == true) {
            getFormController().showInputField(storageKey, container as ViewGroup)
        }
    }

    // ---------------- Barcode Scanner ----------------

    private fun addBarcodeScanner(requestCode: Int, input: FieldConfig?, layout: View) {
        // The scan button is added only when allowScan is exactly true; a null config or a null
        // allowScan skips it.
        if (input == null || input.allowScan != true) return

        val container = createLabeledLayout(R.layout.dynamic_input_barcode_scanner)
        attachFocusListeners(layout, container)

        getContainer()!!.addView(container)

        val btnScanQr = container.findViewById<Button>(R.id.btnBarcodeScanner)
        // The button starts hidden and is shown only while its field has focus, through the focus
        // handlers wired above.
        btnScanQr.visibility = View.GONE
        // Each input type passes its own request code, though onActivityResult treats all of them
        // the same way.
        btnScanQr.setOnClickListener { view -> startBarcodeScan(this, requestCode, view) }
    }

    private fun attachFocusListeners(layout: View, container: View) {
        val editText = layout.findViewById<TextInputEditText>(R.id.txtInput)
        val etToggle = layout.findViewById<TextNumberToggleEditText?>(R.id.toggleInput)

        // The listener's first argument is the view that changed focus; the handler receives it
        // but does not use it.
        editText?.setOnFocusChangeListener { btnScanQr, hasFocus -> onTextFocusChanged(container, this, layout, btnScanQr, hasFocus) }
        if (etToggle != null) {
            // For toggle fields the focus listener is attached to the toggle's TextInputLayout.
            etToggle.textInputLayout!!.setOnFocusChangeListener { btnScanQr, hasFocus -> onToggleFocusChanged(container, this, layout, btnScanQr, hasFocus) }
        }
    }

    // ---------------- Population Handlers ----------------

    override fun showOptionList(name: String?, description: String?, options: List<String>?) {
        val container = createLabeledLayout(R.layout.dynamic_input_list, description)

        val recyclerView = container.findViewById<RecyclerView>(R.id.lstInput)
        val searchBox = container.findViewById<AppCompatEditText>(R.id.searchBox)

        // The adapter starts with the full, unfiltered option list.
        val adapter = RadioOptionsAdapter(options)
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter

        // Called after the adapter is set because setupListInput reads it from the RecyclerView.
        setupListInput(container, name)

        searchBox.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun afterTextChanged(s: Editable) {}

                // Every keystroke refilters the original options rather than the current list, so
                // deleting characters brings back options hidden earlier.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    val searchInputString = s.toString()
                    val filteredList = filterOptions(searchInputString, options)
                    adapter.setOptions(filteredList)
                }
            }
        )

        getContainer()!!.addView(container)
    }

    /**
     * Hook with an empty default; showDynamicInput calls it with the input and display fields it
     * found by tag, either of which may be null.
     */
    open fun onFieldsBound(input: TextInputEditText?, display: TextInputEditText?) {

    }

    open fun setDisplayRegex(displayRegex: String?) {
        this.displayRegex = displayRegex
    }

    open fun getDisplayRegex(): String? {
        return displayRegex
    }

    private fun filterOptions(searchInput: String, values: List<String>?): List<String> {
        // Case-insensitive prefix match in the default locale: searching "ab" keeps "Abc" but
        // drops "cab", and an empty search keeps every option. The options list must be non-null.
        return values!!.filter { option ->
            option.lowercase(Locale.getDefault()).startsWith(searchInput.lowercase(Locale.getDefault()), false)
        }
    }

    override fun showErrorMessage(description: String, value: String?) {
        // Shows the description with the value in a read-only field; no watcher or validator is
        // attached.
        val container = createLabeledLayout(R.layout.dynamic_input_readonly, description)
        setReadonlyText(container, value)
        getContainer()!!.addView(container)
    }

    override fun showDynamicInput(params: DynamicInputParams, config: FieldConfig?) {
        val displayField = params.displayField
        val name = params.name

        // A null or empty displayRegex is stored as "", so getDisplayRegex returns non-null after
        // this call.
        var mask: String? = if (!TextUtils.isEmpty(params.displayRegex)) params.displayRegex else ""
        setDisplayRegex(mask)
        setupCardSwipeInput(
            params.name,
            params.dataCaption,
            config
        )

        // Both lookups run after setupCardSwipeInput has added and tagged the card-swipe field;
        // the display field is null when no view carries the displayField tag.
        val input = findTextInputByTag(name)
        val display = findDisplayField(displayField)
        onFieldsBound(input, display)
    }

    open fun setupCardSwipeInput(name: String?, description: String?, config: FieldConfig?) {
        // Assigned before attachTextWatcher, which builds its length rule from it.
        inputConfig = config
        val layout = createLabeledLayout(R.layout.dynamic_input_card_swipe, description)
        // config must be non-null here, and remembering is enabled only when remember is exactly
        // true.
        attachTextWatcher(layout, name, false, config!!.remember == true)
        getContainer()!!.addView(layout)
    }

    open fun findTextInputByTag(trackTwoFieldParameter: String?): TextInputEditText? {
        val container = getContainer()!!
        // findViewWithTag returns the first match in the container's tree or null; a match that is
        // not a TextInputEditText makes the cast throw.
        val view = container.findViewWithTag<View>(trackTwoFieldParameter) as TextInputEditText?
        return view
    }

    open fun findDisplayField(meterFieldParameterName: String?): TextInputEditText? {
        val container = getContainer()!!
        val view = container.findViewWithTag<View>(meterFieldParameterName) as TextInputEditText?
        return view
    }

    override fun showConfirmDialog(name: String, description: String, config: FieldConfig?, hint: String?) {
        inputConfig = config
        val container = createLabeledLayout(R.layout.dynamic_input_alphabet, description)

        val til = findTextInputLayout(container)
        val editText = findTextInput(container)
        // A null config or null isMasked counts as unmasked.
        applyPasswordMode(til, editText, config?.isMasked ?: false)

        attachTextWatcher(container, name, false, config?.remember ?: false)

        // Adding the layout first is needed because applyInputLength finds the field by tag
        // through the container.
        getContainer()!!.addView(container)
        applyInputLength(name, config)
        val storageKey = product!!.method + name
        persistInputState(storageKey, container, config?.remember)
        // The hint is set after the watcher is attached, so the prefilled text also reaches
        // dynamicValues through that watcher.
        setPrefilledText(container, hint)

        // A failure while adding the scan button is logged with the product id, and the field
        // already added stays in the form.
        try {
            addBarcodeScanner(RequestCode.ALPHABET_INPUT_REQUEST_CODE.requestCode, config, container)
        } catch (ex: Exception) {
            ErrorLogger.logError(AppError.ProductError(ex, null, product?.id.toString()))
        }
    }

    override fun showInfoDialog(name: String, description: String, config: FieldConfig?, hint: String?) {
        inputConfig = config
        // Same sequence as showConfirmDialog, but with the numeric layout and the numeric request
        // code.
        val container = createLabeledLayout(R.layout.dynamic_input_numeric, description)

        val til = findTextInputLayout(container)
        val editText = findTextInput(container)
        applyPasswordMode(til, editText, config?.isMasked ?: false)

        attachTextWatcher(container, name, false, config?.remember ?: false)

        getContainer()!!.addView(container)
        applyInputLength(name, config)
        val storageKey = product!!.method + name
        persistInputState(storageKey, container, config?.remember)
        setPrefilledText(container, hint)

        try {
            addBarcodeScanner(RequestCode.NUMERIC_INPUT_REQUEST_CODE.requestCode, config, container)
        } catch (ex: Exception) {
            ErrorLogger.logError(AppError.ProductError(ex, null, product?.id.toString()))
        }
    }

    override fun showCheckoutDialog(name: String, currency: String, description: String, config: FieldConfig?, hint: String?) {
        inputConfig = config
        // Unlike the other text handlers, the currency field gets no password mode and no
        // remembered state.
        val container = createLabeledLayout(R.layout.dynamic_input_currency, description)

        val currencyLabel = container.findViewById<AppCompatTextView>(R.id.lblCurrency)
        currencyLabel.text = currency

        // isCurrency true tells the watcher to treat this field's text as a currency amount.
        attachTextWatcher(container, name, true, config?.remember ?: false)

        getContainer()!!.addView(container)
        applyInputLength(name, config)
        setPrefilledText(container, hint)

        try {
            addBarcodeScanner(RequestCode.CURRENCY_INPUT_REQUEST_CODE.requestCode, config, container)
        } catch (ex: Exception) {
            ErrorLogger.logError(AppError.ProductError(ex, null, product?.id.toString()))
        }
    }

    override fun showSelectionDialog(name: String, description: String, config: FieldConfig?, hint: String?) {
        inputConfig = config
        val container = createLabeledLayout(R.layout.dynamic_input_alphanumeric, description)

        // Keypad and masking are handled for both toggle and plain layouts; the watcher is
        // attached through setupToggleInput, so only the toggle widget is tagged and watched.
        setupAlphaNumericInput(container, config?.defaultKeypad, config?.isMasked ?: false)
        setupToggleInput(container, name, config?.remember ?: false)

        getContainer()!!.addView(container)
        applyInputLength(name, config)
        val storageKey = product!!.method + name
        persistInputState(storageKey, container, config?.remember)
        setPrefilledText(container, hint)

        try {
            addBarcodeScanner(RequestCode.ALPHA_NUMERIC_INPUT_REQUEST_CODE.requestCode, config, container)
        } catch (ex: Exception) {
            ErrorLogger.logError(AppError.ProductError(ex, null, product?.id.toString()))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val focusedLayout =  focusedContainer!!.findViewById<TextNumberToggleEditText?>(R.id.toggleInput)
        val editText = focusedContainer!!.findViewById<TextInputEditText>(R.id.txtInput)
        // The barcode is written only for RESULT_OK and an extra other than the cancelled marker;
        // the request code is not consulted.
        if (resultCode == Activity.RESULT_OK && data?.getStringExtra(ScanActivity.resultExtraKey) != ScanResults.CANCELLED) {
            val barcode = data!!.getStringExtra(ScanActivity.resultExtraKey)

            // The barcode goes into whichever of the toggle's inner field and the plain field the
            // focused layout contains, and setting the text fires their watchers, which updates
            // dynamicValues.
            if (focusedLayout != null) {
                focusedLayout.textInputEditText!!.setText(barcode)
            }
            editText?.setText(barcode)
        }
    }

    // ---------------- Lifecycle / State ----------------

     final override fun getProduct(): Product? = product

    override fun getTitleText(): String {
        // Uses the product name when it is non-empty and falls back to the base title otherwise.
        return if (product != null && !TextUtils.isEmpty(product!!.name)) {
            product!!.name!!
        } else {
            super.getTitleText()
        }
    }

    protected override fun onRestoreViewState(view: View, savedViewState: Bundle) {
        try {
            // Any exception, including a failed cast of the restored map, is logged and not
            // rethrown, so fields assigned before the failure keep their new values.
            super.onRestoreViewState(view, savedViewState)
            product = savedViewState.getParcelable(BundleKey.PRODUCT.value)
            this.dynamicValues = savedViewState.getSerializable(app.input.BundleKey.DYNAMIC_PARAMETERS.value) as HashMap<String, DynamicValue>?
        } catch (ex: Exception) {
            ErrorLogger.logError(AppError.ProductError(ex, "Error in restoring view state, check if serialization is done correctly", product?.id.toString()))
        }
    }

    protected override fun onSaveViewState(view: View, outState: Bundle) {
        try {
            // The product and the map are written before the base class saves its state; a
            // serialization failure is logged, not rethrown.
            outState.putParcelable(BundleKey.PRODUCT.value, product)
            outState.putSerializable(app.input.BundleKey.DYNAMIC_PARAMETERS.value, dynamicValues)
            super.onSaveViewState(view, outState)
        } catch (ex: Exception) {
            ErrorLogger.logError(AppError.ProductError(ex, "Error in saving view state, check if serialization is done correctly", product?.id.toString()))
        }
    }

    protected fun getDynamicValues(): java.util.HashMap<String, DynamicValue>? {
        // Returns the live map, so changes made by the caller are seen by the watchers and by the
        // saved state.
        return dynamicValues
    }

    private fun findTextInput(container: View): TextInputEditText? {
        return container.findViewById<TextInputEditText?>(R.id.txtInput)
    }

    private fun findTextInputLayout(container: View): TextInputLayout {
        return container.findViewById<TextInputLayout>(R.id.txtInputLayout)
    }

    // Writes the stored dynamic values back into the views tagged with their keys
    override fun showLoading() {
        // Without a map nothing is restored; each stored key is matched to the view tagged with
        // it.
        val values = dynamicValues ?: return
        for ((key, value) in values) {
            val recyclerView: View? = getContainer()!!.findViewWithTag(key)
            if (recyclerView == null) {
                continue
            }
            // Text fields and toggle fields get their text back, firing their watchers; a
            // RecyclerView gets its option selected. Keys without a tagged view, or with a view of
            // another type, are skipped.
            when (recyclerView) {
                is AppCompatEditText -> recyclerView.setText(value.value)
                is TextNumberToggleEditText -> recyclerView.textInputEditText!!.setText(value.value)
                is androidx.recyclerview.widget.RecyclerView -> (recyclerView.adapter as RadioOptionsAdapter?)?.selectOption(value.value)
            }
        }
    }

    override fun onValidationReset() {}

    override fun setButtonsEnabled(enabled: Boolean, countLabel: Boolean, confirmVisible: Boolean) {
        // The card reader opens only when enabled and countLabel are true and confirmVisible is
        // false, using the regex set by showDynamicInput.
        if (enabled && countLabel && !confirmVisible) {
            openCardReader(getDisplayRegex()!!)
        }
    }

    companion object {
        /**
         * Companion functions have no instance, so the fragment is passed in explicitly; being
         * inside the class, they may still write its private focusedContainer.
         */
        private fun onTextFocusChanged(container: View?, fragment: DynamicInputFragment<*>, layout: View, view: View, hasFocus: Boolean) {
            if (container != null) {
                val btnScanQr = container.findViewById<Button>(R.id.btnBarcodeScanner)
                // Gaining focus shows the scan button and records the layout; losing focus only
                // hides the button, so focusedContainer keeps the last focused layout for
                // onActivityResult.
                if (hasFocus) {
                    btnScanQr.visibility = View.VISIBLE
                    fragment.focusedContainer = layout
                } else {
                    btnScanQr.visibility = View.GONE
                }
            }
        }

        private fun onToggleFocusChanged(container: View?, fragment: DynamicInputFragment<*>, layout: View, view: View, hasFocus: Boolean) {
            if (container != null) {
                val btnScanQr = container.findViewById<Button>(R.id.btnBarcodeScanner)
                if (hasFocus) {
                    btnScanQr.visibility = View.VISIBLE
                    // Identical to onTextFocusChanged, but wired to the toggle's TextInputLayout.
                    fragment.focusedContainer = layout
                } else {
                    btnScanQr.visibility = View.GONE
                }
            }
        }

        private fun startBarcodeScan(fragment: DynamicInputFragment<*>, requestCode: Int, view: View) {
            val scanIntent = Intent(view.context, ScanActivity::class.java)
            // The result comes back to this fragment's onActivityResult with the given request
            // code.
            fragment.startActivityForResult(scanIntent, requestCode)
        }
    }

    // Barcode scanner request codes, one per input type
    private enum class RequestCode(val requestCode: Int) {
        ALPHA_NUMERIC_INPUT_REQUEST_CODE(1),
        ALPHABET_INPUT_REQUEST_CODE(2),
        NUMERIC_INPUT_REQUEST_CODE(3),
        CURRENCY_INPUT_REQUEST_CODE(4)
    }
}
