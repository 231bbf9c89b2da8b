/*
 * Detects the soft keyboard opening and closing by measuring, on each global layout pass, how much
 * of the root view's height lies outside the visible window frame, and notifies registered
 * KeyboardListener objects only when that state changes. The root view is held weakly.
 * addLayoutListener starts the layout callbacks and removeLayoutListener stops them, and both do
 * nothing once the view has been collected.
 */
package app.ui

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import java.lang.ref.WeakReference

class KeyboardVisibilityDetector : OnGlobalLayoutListener {

    private val listeners: MutableList<KeyboardListener> = ArrayList()
    private val rootViewRef: WeakReference<View>
    /**
     * Last reported state. Callbacks fire only when a layout pass flips it, so repeated layouts
     * with the keyboard up do not repeat onKeyboardOpened.
     */
    private var keyboardOpened = false

    constructor(activityRootView: View?) {
        rootViewRef = WeakReference(activityRootView)
    }

    /**
     * Lets the caller set the starting state when the keyboard is already shown; otherwise the
     * first pass would report it as newly opened.
     */
    constructor(rootView: View?, isSoftKeyboardOpened: Boolean) {
        rootViewRef = WeakReference(rootView)
        this.keyboardOpened = isSoftKeyboardOpened
    }

    private fun notifyKeyboardClosed() {
        listeners.forEach { it.onKeyboardClosed() }
    }

    private fun notifyKeyboardOpened() {
        listeners.forEach { it.onKeyboardOpened() }
    }

    fun addListener(listener: KeyboardListener) {
        listeners.add(listener)
    }

    fun removeLayoutListener() {
        rootViewRef.get()?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
    }

    fun addLayoutListener() {
        rootViewRef.get()?.viewTreeObserver?.addOnGlobalLayoutListener(this)
    }

    fun clearListeners() {
        listeners.clear()
    }

    override fun onGlobalLayout() {
        val rootView = rootViewRef.get() ?: return

        val r = Rect()
        rootView.getWindowVisibleDisplayFrame(r)
        // Example: a root height of 2000 with a visible frame of 0..1200 gives heightDiff 800
        // against a threshold of 500, so the keyboard counts as open. A diff of exactly 500
        // changes nothing either way.
        val heightDiff = rootView.rootView.height - (r.bottom - r.top)
        val threshold = rootView.rootView.height / 4
        if (!this.keyboardOpened && heightDiff > threshold) {
            this.keyboardOpened = true
            notifyKeyboardOpened()
        } else if (keyboardOpened && heightDiff < threshold) {
            this.keyboardOpened = false
            notifyKeyboardClosed()
        }
    }

    /**
     * Interface to be implemented by any class that wants to get notified about the events of
     * keyboard
     */
    interface KeyboardListener {

        /**
         * This method will be invoked when the keyboard is just opened
         */
        fun onKeyboardOpened()

        /**
         * This method will be invoked when the keyboard is just closed
         */
        fun onKeyboardClosed()
    }

}
