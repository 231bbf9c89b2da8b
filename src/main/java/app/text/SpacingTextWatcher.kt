/*
 * Text watcher that inserts space group separators after every edit.
 */
package app.text

import android.text.Editable
import android.text.TextWatcher
import util.text.TextFormatter

class SpacingTextWatcher : TextWatcher {

    /**
     * Editing s here notifies the watchers again, this one included.
     */
    override fun afterTextChanged(s: Editable) {
        TextFormatter.insertGroupSeparator(s, ' ')
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    companion object
}
