package presenter

import app.common.AlertShower
import app.common.HasSubscriptions
import app.errors.ErrorCallback
import app.ui.state.Lifecycle2

import base.reference.ReferenceContract

import app.ui.base.BaseView

interface BasePresenter<T : BaseView, E : ReferenceContract> : Lifecycle2, HasSubscriptions, AlertShower, ErrorCallback {

    /**
     * Called to attach a view to the presenter
     */
    fun attachView(view: T?)

    /**
     * Called to detach a view from the presenter
     */
    fun detachView(view: T?)

    /**
     * Checks if a view with an activity is attached to the presenter
     */
    fun isViewAttached(): Boolean

    /**
     * Called to indicate that the view is ready
     */
    fun onViewReady(view: T?)

    /**
     * In AbstractPresenter this disposes all held subscriptions and hides loading, but leaves the
     * view attached; detachView is what drops it.
     */
    fun clearView(view: T?)
}
