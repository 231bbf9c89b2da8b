/*
 * Declares a validatable view that displays dynamic values keyed by name and places a named input
 * field into a given container.
 */
package app.product.details

import android.view.ViewGroup
import app.validation.Validatable
import net.galvalia.phoenix.ui.main.dynamic.model.input.DynamicValue
import java.util.HashMap

interface DynamicInputView : Validatable<ProductDetailsView, DynamicInputRepository> {
    
    fun showDynamicValues(values: HashMap<String, DynamicValue>)
    fun showInputField(inputName: String, container: ViewGroup)
}
