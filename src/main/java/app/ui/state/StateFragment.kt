/*
 * Holds a map of views and a map of keyed values inside a fragment that is kept alive across
 * configuration changes. The values outlive view recreation, while the view map is emptied each
 * time the view is destroyed.
 */
package app.ui.state

import android.view.View
import androidx.fragment.app.Fragment

// Retained across configuration changes so the stored values survive
class StateFragment : Fragment(), Lifecycle2 {
  var views: MutableMap<Int, View> = mutableMapOf()
  private val values: MutableMap<String?, Any?> = HashMap()

  init {
    @Suppress("LeakingThis") retainInstance = true
  }

  fun setValue(key: String?, value: Any?) {
    values[key] = value
  }

  fun removeValue(key: String?) {
    if (hasValue(key)) {
      values.remove(key)
    }
  }

  fun <T> getValue(name: String?): T? {
    if (!hasValue(name)) return null
    // The cast is unchecked because T is erased, so asking for the wrong type only fails where the
    // caller uses the result.
    return values[name] as T?
  }

  fun hasValue(name: String?): Boolean = values.containsKey(name)

  fun clearViews() = views.clear()

  override fun onDestroyView() {
    super.onDestroyView()
    clearViews()
  }

}
