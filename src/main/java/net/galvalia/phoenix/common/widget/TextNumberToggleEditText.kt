package net.galvalia.phoenix.common.widget

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MenuItem
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.styleables.StyleableIds
import net.galvalia.phoenix.R

class TextNumberToggleEditText @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {

    private var toggle: CheckBox? = null
    private var editText: TextInputEditText? = null
    private var inputLayout: TextInputLayout? = null
    private var dropdownIcon: ImageView? = null

    private var numberLabel: String? = "123"
    private var letterLabel: String? = "ABC"
    private var hint: String? = null
    var itemList: ArrayList<String>? = null
        private set

    private var imeOptions: Int = 0

    /**
     * When checked, the field takes free text and the toggle shows the number label, which is the
     * mode a tap switches back to. When unchecked, only numbers are accepted.
     */
    private fun updateInputType() {
        if (toggle!!.isChecked) {
            editText!!.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
            toggle!!.text = numberLabel
        } else {
            editText!!.inputType = InputType.TYPE_CLASS_NUMBER
            toggle!!.text = letterLabel
        }
    }

    private fun inflateLayout() {
        inflate(context, R.layout.widget_toggle_edit_text, this)
    }

    private fun readAttributes(attrs: AttributeSet?) {
        // Each attribute replaces its default only when set in XML, so the labels "123" and "ABC"
        // survive when they are not given.
        context.obtainStyledAttributes(attrs, StyleableIds.TextNumberToggleEditText, 0, 0).apply {
            try {
                if (hasValue(4)) {
                    numberLabel = getString(4)
                }
                if (hasValue(1)) {
                    letterLabel = getString(1)
                }
                if(hasValue(2)) {
                    hint = getString(2)
                }
                if(hasValue(3)) {
                    imeOptions = getInt(3, imeOptions)
                }
            } finally {
                // Runs even if reading throws, so the typed array is always released.
                recycle()
            }
        }
    }

    /**
     * Each call builds a new popup and replaces the icon's click listener and itemList, so earlier
     * items are not kept.
     */
    private fun setupDropdown(items: ArrayList<String>) {
        dropdownIcon = findViewById<View>(R.id.dropdown_menu) as? ImageView
        dropdownIcon?.setBackgroundResource(R.drawable.drop_down_icon)
        val popupMenu = PopupMenu(context, editText)
        itemList = items
        // Items are added from last to first. For ["a","b","c"] the menu is built as c, b, a.
        for (item in items.indices.reversed()) {
            popupMenu.menu.add(items[item])
        }
        popupMenu.setOnMenuItemClickListener { item -> onMenuItemSelected(this, item) }
        dropdownIcon?.setOnClickListener { view -> onDropdownClick(popupMenu, view) }
    }

    fun addTextWatcher(watcher: TextWatcher?) {
        editText!!.addTextChangedListener(watcher)
    }

    private fun bindInputViews() {
        editText = findViewById<View>(R.id.txtInput) as? TextInputEditText
        inputLayout = findViewById<View>(R.id.input_layout) as? TextInputLayout
        inputLayout?.hint = hint
        editText?.imeOptions = imeOptions
    }

    private fun bindToggle() {
        toggle = findViewById<View>(R.id.toggle) as? CheckBox
        updateInputType()
        toggle?.setOnCheckedChangeListener { button, isChecked -> onToggleChanged(this, button, isChecked) }
    }

    private fun initViews() {
        bindInputViews()
        bindToggle()
    }

    @JvmName("itemListValue")
    fun getItemList(): ArrayList<String>? {
        return itemList
    }

    fun getText(): Editable? {
        return editText!!.text
    }

    fun getTextInputEditText(): TextInputEditText? {
        return editText
    }

    // The inner edit text as a property; the layout always holds txtInput.
    val textInputEditText: TextInputEditText
        @JvmName("textInputEditTextValue") get() = editText!!

    val textInputLayout: TextInputLayout?
        get() {
        return inputLayout
    }

    fun setTextAndItems(item: String?, textList: ArrayList<String>?) {
        if (textList != null) {
            setupDropdown(textList)
            // Throws if the inflated layout has no dropdown_menu ImageView. A null textList leaves
            // any existing dropdown as it was.
            dropdownIcon!!.visibility = View.VISIBLE
        }
        setText(Editable.Factory.getInstance().newEditable(item))
    }

    fun check() {
        this.toggle!!.isChecked = true
    }

    fun uncheck() {
        this.toggle!!.isChecked = false
    }

    fun setSelection(start: Int) {
        this.editText!!.setSelection(start)
    }

    fun setText(text: Editable?) {
        this.editText!!.setText(text)
    }

    /**
     * The list must not be empty, because the text is always its last element. The dropdown is
     * only added for two or more items. For ["a","b"] the text becomes "b".
     */
    fun setText(textList: ArrayList<String>) {
        if (textList.size >= 2) {
            setupDropdown(textList)
            dropdownIcon!!.visibility = View.VISIBLE
        }
        setText(Editable.Factory.getInstance().newEditable(textList[textList.size - 1]))
    }

    /**
     * Attributes are read before inflation so bindInputViews can apply the hint and imeOptions.
     * The input views are bound before the toggle, because updateInputType dereferences editText.
     */
    init {
        readAttributes(attrs)
        inflateLayout()
        initViews()
    }

    companion object {
        private fun onMenuItemSelected(owner: TextNumberToggleEditText, item: MenuItem): Boolean {
            owner.editText!!.setText(item.title)
            return false
        }

        private fun onDropdownClick(popupMenu: PopupMenu, view: View) {
            popupMenu.show()
        }

        private fun onToggleChanged(owner: TextNumberToggleEditText, button: CompoundButton, isChecked: Boolean) {
            owner.updateInputType()
        }
    }
}
