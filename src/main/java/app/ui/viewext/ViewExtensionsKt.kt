package app.ui.viewext

import android.content.Context
import android.text.Spanned
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.text.HtmlCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Parses this String into an Android [Spanned]
 *
 * This methods uses Android libraries and will fail on an android unit test
 */
fun CharSequence.toSpanned(): Spanned = HtmlCompat.fromHtml(this.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)

/**
 * Waits for the given time and then runs the given [block] on the given [dispatcher].
 * The coroutine is launched in the lifecycle scope of the [ViewTreeLifecycleOwner] of this view
 *
 * Returns null if the block is not launched
 */
fun View.delayOnLifeCycle(time: Long,
                          dispatcher: CoroutineDispatcher = Dispatchers.Main,
                          block: () -> Unit
): Job? {
    // With no lifecycle owner on the view tree nothing is launched and null is returned, so
    // callers must handle a missing Job.
    val lifecycleOwner = findViewTreeLifecycleOwner()
    return if (lifecycleOwner != null) {
        // The job lives in the owner's lifecycle scope, so it is cancelled if that lifecycle is
        // destroyed during the delay.
        lifecycleOwner.lifecycle.coroutineScope.launch(dispatcher) {
            delay(time)
            block()
        }
    } else
        null
}

/**
 * Requests focus for this view and shows the keyboard once the window has focus
 */
fun View.requestFocusAndShowKeyboard() {
    requestFocus()

    // The soft keyboard is shown only once the window has focus; otherwise this waits for the
    // window to gain it.
    if (hasWindowFocus()) {
        showTheKeyboardNow()
    } else {
        viewTreeObserver.addOnWindowFocusChangeListener(object : ViewTreeObserver.OnWindowFocusChangeListener {
            override fun onWindowFocusChanged(hasFocus: Boolean) {
                if (hasFocus) {
                    this@requestFocusAndShowKeyboard.showTheKeyboardNow()
                    // The listener removes itself on the first focus gain, so the keyboard is
                    // requested once per call.
                    this@requestFocusAndShowKeyboard.viewTreeObserver.removeOnWindowFocusChangeListener(this)
                }
            }
        })
    }
}

/**
 * Shows the keyboard with this view in focus. Check [showKeyboardNow] to see how this works
 */
private fun View.showTheKeyboardNow() {
    // Skips the request if focus has moved to another view in the meantime.
    if (isFocused) {
        // Posting defers the request to a later pass of the view's message queue, after the
        // current focus change is handled.
        post { showKeyboardNow(this) }
    }
}

/**
 * Displays the keyboard with the given view in focus
 */
private fun showKeyboardNow(view: View) {
    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Hides the keyboard
 */
fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Returns the text in an [EditText] if not null
 */
fun EditText?.text(): String = if (this == null || this.text == null) {
    ""
} else {
    // A null EditText or null text yields an empty string, never null.
    this.text.toString()
}
