/*
 * Gives empty beforeTextChanged and onTextChanged bodies, so subclasses only implement
 * afterTextChanged.
 */
package app.ui

import android.text.TextWatcher

abstract class SimpleTextWatcher : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
    }
}
