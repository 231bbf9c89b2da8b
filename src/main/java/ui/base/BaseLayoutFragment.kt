/*
 * Gives fragments a template for building their view: subclasses create the layout, then may run
 * setup on it before it is returned.
 */
package ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import controller.ControllerListener

abstract class BaseLayoutFragment : ControllerListener() {
  /**
   * onViewCreated receives the exact view createView built and runs before it is returned, so its
   * setup is in place when the caller gets the view.
   */
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedViewState: Bundle?): View {
    val layout = createView(inflater, container)

    onViewCreated(layout)

    return layout
  }

  protected abstract fun createView(inflater: LayoutInflater, container: ViewGroup): View

  protected open fun onViewCreated(view: View) { }
}
