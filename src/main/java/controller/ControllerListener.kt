package controller

import android.app.Activity
import android.content.Context
import android.view.View
import com.bluelinelabs.conductor.Controller

/**
 * Base of every screen: Conductor's Controller with its hooks under the names the screens use.
 * onViewReady runs on attach, onStartView on detach, onStopView when the view is destroyed, and
 * onBackPressed answers the router's back press (true = handled).
 */
abstract class ControllerListener : Controller() {

    /** Conductor's lifecycle listener; view creation is reported as onControllerCreated. */
    abstract class Listener : Controller.LifecycleListener() {
        open fun onControllerCreated(controller: ControllerListener, view: View) {}

        override fun postCreateView(controller: Controller, view: View) {
            onControllerCreated(controller as ControllerListener, view)
        }
    }

    /** A parent screen that is told about the view lifecycle of the screens it hosts. */
    interface LifecycleHost {
        fun onChildViewCreated(child: ControllerListener)
        fun onChildAttached(child: ControllerListener)
        fun onChildDetached(child: ControllerListener)
        fun onChildViewDestroyed(child: ControllerListener)
    }

    /** The hosting screen when it is a LifecycleHost, else null. */
    val lifecycleHost: LifecycleHost?
        get() = parentController as? LifecycleHost

    val parentFragment: Controller?
        get() = parentController

    fun addControllerListener(listener: Listener) {
        addLifecycleListener(listener)
    }

    fun requireActivity(): Activity = activity ?: throw IllegalStateException("$this is not attached to an activity")

    fun requireContext(): Context = requireActivity()

    open fun onViewReady(view: View) {}

    open fun onStartView(view: View) {}

    open fun onStopView(view: View) {}

    open fun onBackPressed(): Boolean = super.handleBack()

    override fun onAttach(view: View) {
        super.onAttach(view)
        onViewReady(view)
    }

    override fun onDetach(view: View) {
        super.onDetach(view)
        onStartView(view)
    }

    override fun onDestroyView(view: View) {
        super.onDestroyView(view)
        onStopView(view)
    }

    override fun handleBack(): Boolean = onBackPressed()
}
