/*
 * Keeps one entry of a shared parameter map in step with a text field. Construction seeds the
 * entry under name with an empty value if it is missing. Each text change then replaces it with a
 * value built from the full text: an AmountValue for currency fields, otherwise a
 * RememberedDynamicValue carrying the remember flag.
 */
package app.dynamic

import android.text.Editable
import android.text.TextWatcher
import dynamic.RememberedDynamicValue
import money.AmountValue
import net.galvalia.phoenix.ui.main.dynamic.model.input.DynamicValue

class DynamicTextWatcher(private val name: String,
                         private val parameters: MutableMap<String, DynamicValue>,
                         private val isCurrency: Boolean,
                         private val remember: Boolean) : TextWatcher{
    /**
     * An entry already in the map is kept until the first text change overwrites it.
     */
    init {
        if(!hasParameter(name)) {
            if(isCurrency) {
                parameters[name] = AmountValue("")
            } else {
                parameters[name] = RememberedDynamicValue("", remember)
            }
        }
    }
    private fun hasParameter(parameterKey: String): Boolean{
        return parameters.containsKey(parameterKey)
    }

    /**
     * A new value object is stored on every edit instead of mutating the old one.
     */
    override fun afterTextChanged(editable: Editable) {
        if (isCurrency) {
            parameters[name] = AmountValue(editable.toString())
        } else {
            parameters[name] = RememberedDynamicValue(editable.toString(), remember)
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        //do nothing
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        //do nothing
    }
}
