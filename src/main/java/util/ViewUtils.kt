package util

import android.content.Context
import android.text.InputFilter
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Small view helpers the screens and adapters call from click handlers.
 */
object ViewUtils {
    /** How long a clicked view stays disabled, so a second tap in that time is ignored. */
    private const val CLICK_BLOCK_MILLIS = 500L

    private const val PULSE_SCALE = 1.1f
    private const val PULSE_MILLIS = 120L

    /**
     * Disables an enabled view and enables it again after CLICK_BLOCK_MILLIS. A view that was
     * already disabled is left as it is.
     */
    @JvmStatic
    fun preventDoubleClick(view: View?) {
        if (view == null || !view.isEnabled) return
        view.isEnabled = false
        view.postDelayed({ view.isEnabled = true }, CLICK_BLOCK_MILLIS)
    }

    @JvmStatic
    fun debounce(view: View?) = preventDoubleClick(view)

    @JvmStatic
    fun debounceClick(view: View?) = preventDoubleClick(view)

    @JvmStatic
    fun handleClick(view: View?) = preventDoubleClick(view)

    /** Hides the soft keyboard from the view's window; does nothing for a null view. */
    @JvmStatic
    fun hideKeyboard(view: View?) {
        if (view == null) return
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** A short haptic tick, as for a key press. */
    @JvmStatic
    fun performFeedback(view: View?) {
        view?.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
    }

    @JvmStatic
    fun performClickFeedback(view: View?) = performFeedback(view)

    /** Grows the view a little and back, to draw the eye to it. */
    @JvmStatic
    fun pulse(view: View?) {
        if (view == null) return
        view.animate().scaleX(PULSE_SCALE).scaleY(PULSE_SCALE).setDuration(PULSE_MILLIS).withEndAction {
            view.animate().scaleX(1f).scaleY(1f).setDuration(PULSE_MILLIS)
        }
    }

    /** VISIBLE when visible is true, else GONE. */
    @JvmStatic
    fun setVisible(view: View?, visible: Boolean) {
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Lets through only letters, spaces, hyphens, apostrophes and full stops. */
    @JvmStatic
    fun placeNameFilter(): InputFilter = InputFilter { source, start, end, _, _, _ ->
        val kept = StringBuilder()
        for (i in start until end) {
            val c = source[i]
            if (Character.isLetter(c) || c == ' ' || c == '-' || c == '\'' || c == '.') kept.append(c)
        }
        // null keeps the source as typed; otherwise only the allowed characters are inserted.
        if (kept.length == end - start) null else kept
    }
}

fun View.preventDoubleClick() = ViewUtils.preventDoubleClick(this)

fun View.debounceClick() = ViewUtils.debounceClick(this)

/** Enables or disables the view and dims it to half opacity while disabled. */
fun View.setEnabledAlpha(enabled: Boolean) {
    isEnabled = enabled
    alpha = if (enabled) 1f else 0.5f
}
