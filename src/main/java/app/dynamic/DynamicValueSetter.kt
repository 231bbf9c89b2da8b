/*
 * Records the selected radio option in the shared parameter map under name, replacing any earlier
 * entry, without passing a remember flag.
 */
package app.dynamic

import dynamic.RememberedDynamicValue
import net.galvalia.phoenix.ui.main.dynamic.model.input.DynamicValue
import options.RadioOptionsAdapter

class DynamicValueSetter(
        private val name: String,
        private val parameters: MutableMap<String, DynamicValue>
) : RadioOptionsAdapter.OptionSelectedListener {

    override fun onOptionSelected(option: String) {
        parameters[name] = RememberedDynamicValue(option)
    }
}
