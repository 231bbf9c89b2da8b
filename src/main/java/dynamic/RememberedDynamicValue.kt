/*
 * Passes a nullable value to DynamicValue after asserting it is non-null; remember defaults to
 * false.
 */
package dynamic

import android.annotation.SuppressLint
import net.galvalia.phoenix.ui.main.dynamic.model.input.DynamicValue

@SuppressLint("ParcelCreator")
class RememberedDynamicValue(value: String?, remember: Boolean = false) : DynamicValue(value!!, remember)
