/*
 * Callback interface reporting picker value changes with a position, and dismissal.
 */
package app.picker

interface PickerCallback {
    fun onValueChanged(current: Int, position: Int)

    fun onDismiss()
}
