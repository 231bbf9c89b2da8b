/*
 * Adapts Android's TextWatcher to one lambda that receives the current text on every change, while
 * the before and after callbacks do nothing.
 */
package app.productsearch

import android.text.Editable
import android.text.TextWatcher

class CallbackTextWatcher(private val onTextChanged: (source: CharSequence) -> Unit) : TextWatcher {

    override fun onTextChanged(source: CharSequence?, start: Int, before: Int, count: Int) {
        // toString on a nullable CharSequence turns null into the text "null", so the lambda never
        // receives null.
        onTextChanged.invoke(source.toString())
    }

    override fun afterTextChanged(editable: Editable?) {
    }

    override fun beforeTextChanged(source: CharSequence?, start: Int, count: Int, after: Int) {
    }
}
