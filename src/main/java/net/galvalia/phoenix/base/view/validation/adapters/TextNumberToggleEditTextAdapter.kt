/*
 * Supplies the text of a TextNumberToggleEditText to Saripaar validation rules as a String.
 */
package net.galvalia.phoenix.base.view.validation.adapters

import com.mobsandgeeks.saripaar.adapter.ViewDataAdapter
import com.mobsandgeeks.saripaar.exception.ConversionException
import net.galvalia.phoenix.common.widget.TextNumberToggleEditText

class TextNumberToggleEditTextAdapter :
        ViewDataAdapter<TextNumberToggleEditText, String> {

    @Throws(ConversionException::class)
    override fun getData(editText: TextNumberToggleEditText?): String {
        // A null view or null text yields an empty string, so rules get a non-null value from this
        // adapter.
        return editText?.getText()?.toString() ?: ""
    }
}
