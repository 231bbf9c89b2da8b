/*
 * Creates a ViewModel by running the initializer whose class equals the requested class, passing
 * the creation extras; with no match it throws IllegalArgumentException.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class InitializerViewModelFactory(
    vararg initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {

    private val initializers: Array<out ViewModelInitializer<*>> = initializers

    override fun <T : ViewModel> create(
        modelClass: Class<T>,
        extras: CreationExtras
    ): T {
        var viewModel: T? = null
        // The scan continues after a match, so with duplicate classes every one runs and the last
        // result is returned.
        initializers.forEach {
            if(it.clazz == modelClass) {
                val i = it.initializer(extras)
                viewModel = i as? T
            }
        }
        return viewModel?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }
}
