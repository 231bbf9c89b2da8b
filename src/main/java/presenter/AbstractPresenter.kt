package presenter

import android.content.Context
import android.view.View

import alert.RxAlertDialog

import app.common.AlertDialogHelper
import app.common.AlertShower
import app.common.HasSubscriptions
import app.common.SubscriptionHolder
import app.errors.ErrorCallback
import app.errors.ErrorPresenter
import app.ui.drawer.DrawerActivity

import base.reference.ReferenceContract

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable

import io.reactivex.disposables.CompositeDisposable

import net.galvalia.phoenix.base.view.BaseActivity
import app.ui.base.BaseView
import net.galvalia.phoenix.common.model.session.SessionModel
import net.galvalia.phoenix.data.remote.model.BaseResponse
import net.galvalia.phoenix.data.storage.auth.dto.Session

/**
 * Keeps the attached view and passes subscriptions, alerts and error display to helpers that live
 * as long as the presenter.
 */
abstract class AbstractPresenter<T : BaseView, E : ReferenceContract>(private val model: E) : BasePresenter<T, E>, HasSubscriptions, AlertShower, ErrorCallback {
    private var view: T? = null
    private val subscriptionHolder = SubscriptionHolder()
    private val alertDialogHelper = AlertDialogHelper()
    private val errorPresenter = ErrorPresenter()

    open fun hasExtra(name: String?): Boolean {
        // Extras live on the hosting activity, and the cast throws unless that activity is a
        // BaseActivity. With no view attached this returns false.
        return if (isViewAttached()) {
            (getView2()!!.activity as BaseActivity).hasExtra(name)
        } else {
            false
        }
    }

    open fun <R> getExtra(name: String?): R? {
        return if (isViewAttached()) {
            (getView2()!!.activity as BaseActivity).getExtra(name)
        } else {
            null
        }
    }

    open fun clearExtra(name: String?) {
        if (isViewAttached()) {
            (getView2()!!.activity as BaseActivity).clearExtra(name)
        }
    }

    open fun putExtra(name: String?, value: Any?) {
        if (isViewAttached()) {
            (getView2()!!.activity as BaseActivity).putExtra(name, value)
        }
    }

    /**
     * Checks if a view with an activity is attached to the presenter
     */
    override fun isViewAttached(): Boolean {
        // Both the view and its activity must exist, because the extra helpers and the session
        // callback read the activity.
        return view != null && view!!.activity != null
    }

    override fun attachView(view: T?) {
        this.view = view
        view?.getRootView()?.let { attachErrorView(it) }
        // The view passed in must be non-null, because getView2() is asserted with !! here.
        val activity = getView2()!!.activity
        // Only drawer screens subscribe to the session, and subscribeSession does nothing unless
        // the model is a SessionModel.
        if (activity is DrawerActivity) {
            subscribeSession()
        }
    }

    private fun subscribeSession() {
        if (model !is SessionModel) {
            return
        }
        // Held so that clearView's disposeAll cancels it. If getSession returns null, null is
        // passed to addDisposable.
        addDisposable(model.getSession()?.subscribe({
            onSessionSuccess(this, it)
        }, {
            onSessionError(this, it)
        }))
    }

    override fun detachView(view: T?) {
        // Only drops the reference. Subscriptions keep running until clearView, and a session
        // arriving after this is not shown.
        this@AbstractPresenter.view = null
    }

    override fun clearView(view: T?) {
        disposeAll()
        hideLoading()
    }

    override fun onViewReady(view: T?) {}

    open fun getView2(): T? {
        return view
    }

    open fun addDisposable(disposable: Disposable?) {
        subscriptionHolder.addDisposable(disposable)
    }

    open fun attachErrorView(view: View) {
        errorPresenter.attachErrorView(view)
    }

    override fun showAlert(context: Context?, alert: String?, cancelable: Boolean): Flowable<RxAlertDialog.AlertResult> {
        return alertDialogHelper.showAlert(context, alert, cancelable)
    }

    open fun hideLoading() {
        errorPresenter.hideLoading()
    }

    override fun onError(throwable: Throwable?) {
        errorPresenter.onError(throwable)
    }

    open fun disposeAll() {
        subscriptionHolder.disposeAll()
    }

    override fun getCompositeDisposable(): CompositeDisposable {
        return subscriptionHolder.getCompositeDisposable()
    }

    open fun handleResponse(response: BaseResponse?) {
        errorPresenter.handleResponse(response)
    }

    companion object {
        private fun onSessionSuccess(abstractPresenter: AbstractPresenter<*, *>, session: Session?) {
            if (abstractPresenter.isViewAttached()) {
                abstractPresenter.getView2()!!.showSession(session)
            }
        }

        private fun onSessionError(abstractPresenter: AbstractPresenter<*, *>, throwable: Throwable) {
            abstractPresenter.onError(throwable)
        }
    }
}
