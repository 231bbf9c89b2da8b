/*
 * Base presenter that holds the attached view and hands shared chores to helpers: extras go to the
 * hosting BaseActivity, disposables to a SubscriptionHolder, progress, errors and API responses to
 * an ErrorPresenter, and alerts to an AlertDialogHelper. attachView must come first. It hooks the
 * error view onto the view's root and, on a DrawerActivity with a SessionRepository model,
 * subscribes to the session. detachView only drops the view reference, so subscriptions keep
 * running until clearView disposes them and hides progress.
 */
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
import net.galvalia.phoenix.base.DrawerActivity

import base.reference.ReferenceContract

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable

import io.reactivex.disposables.CompositeDisposable

import app.ui.base.BaseActivity
import app.ui.base.BaseView
import session.SessionRepository
import controller.ControllerListener
import dynamicresponse.DynamicResponsePresenter
import net.galvalia.phoenix.common.exception.InvalidProductException
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import response.ResponseMap
import net.galvalia.phoenix.data.remote.model.BaseResponse
import net.galvalia.phoenix.data.storage.auth.dto.Session

abstract class AbstractPresenter<T : BaseView, E : ReferenceContract>(private val model: E) : BasePresenter<T, E>, HasSubscriptions, AlertShower, ErrorCallback {
    /**
     * Exposed as a Java field so Java subclasses can read it directly; it is null between
     * detachView and the next attachView.
     */
    @JvmField
    protected var view: T? = null
    private val subscriptionHolder = SubscriptionHolder()
    private val alertDialogHelper = AlertDialogHelper()
    private val errorPresenter = ErrorPresenter()

    /**
     * Extras live in the hosting activity, which must be a BaseActivity or the cast throws; while
     * detached, reads return false or null and writes do nothing.
     */
    open fun hasExtra(name: String?): Boolean {
        return if (isViewAttached()) {
            (getView()!!.activity as BaseActivity).hasExtra(name)
        } else {
            false
        }
    }

    open fun getExtra(name: String?): Any? {
        return if (isViewAttached()) {
            (getView()!!.activity as BaseActivity).getExtra<Any>(name)
        } else {
            null
        }
    }

    open fun clearExtra(name: String?) {
        if (isViewAttached()) {
            (getView()!!.activity as BaseActivity).clearExtra(name)
        }
    }

    open fun putExtra(name: String?, value: Any?) {
        if (isViewAttached()) {
            (getView()!!.activity as BaseActivity).putExtra(name, value)
        }
    }

    /**
     * Checks if a view with an activity is attached to the presenter
     */
    override fun isViewAttached(): Boolean {
        // A view whose activity is null counts as detached, so every extra accessor then takes its
        // fallback branch.
        return view != null && view!!.activity != null
    }

    override fun attachView(view: T?) {
        this.view = view
        // The error view is hooked only when the view has a root view; otherwise ErrorPresenter
        // gets no target from this call.
        view?.getRootView()?.let { attachErrorView(it) }
        // The view passed in must be non-null, because getView() is asserted with !! here.
        val activity = getView()!!.activity
        // Only drawer screens get the session shown; other activities skip the subscription
        // entirely.
        if (activity is DrawerActivity) {
            subscribeSession()
        }
    }

    private fun subscribeSession() {
        // The smart cast lets getSession() be called on the model; models that are not session
        // repositories are skipped.
        if (model !is SessionRepository) {
            return
        }
        // Kept in the holder so that clearView's disposeAll cancels it; the callbacks go through
        // companion functions that take the presenter explicitly.
        addDisposable(model.getSession()?.subscribe({
            onSessionSuccess(this, it)
        }, {
            onSessionError(this, it)
        }))
    }

    override fun detachView(view: T?) {
        // Subscriptions keep running; onSessionSuccess rechecks isViewAttached, so a late session
        // emission is ignored.
        this@AbstractPresenter.view = null
    }

    override fun clearView(view: T?) {
        // Cancels everything collected through addDisposable and its aliases, including the
        // session subscription.
        disposeAll()
        hideLoading()
    }

    override fun onViewReady(view: T?) {}

    open fun getView(): T? {
        return view
    }

    // The helpers below under the other names the presenters call them by.


    @JvmName("handleErrorAlias")
    fun handleError(throwable: Throwable?) = onError(throwable)

    fun manage(disposable: Disposable?) = addDisposable(disposable)

    fun addSubscription(disposable: Disposable?) = addDisposable(disposable)

    fun launchCompletable(disposable: Disposable?) = addDisposable(disposable)

    fun clearDisposables() = disposeAll()

    fun prepareForRestore() = disposeAll()

    fun storeCall(name: String?, value: Any?) = putExtra(name, value)

    /**
     * A product's response: the balance is kept and the attached screen is taken on to the step
     * the response asks for (DynamicResponsePresenter); with no screen attached nothing opens.
     */
    @Throws(InvalidProductException::class)
    open fun handleResult(model: SessionRepository?, product: Product?, result: ResponseMap?) {
        // A new DynamicResponsePresenter is created on each call, so no state carries over between
        // responses.
        val responses = DynamicResponsePresenter()
        (view as? ControllerListener)?.let { responses.attach(it) }
        responses.processResponse(model, product, result)
    }

    open fun showLoading() {
        errorPresenter.showProgress()
    }

    /**
     * All the cache, request and call aliases below share the activity's extras by name, so
     * cacheRequest("x", v) followed by getCachedCall("x") returns v, and cancelRequest("x")
     * removes it for every alias.
     */
    fun getCachedCall(name: String?): Any? = getExtra(name)
    fun hasCachedCall(name: String?): Boolean = hasExtra(name)
    fun putCachedCall(name: String?, value: Any?) = putExtra(name, value)
    fun removeCachedCall(name: String?) = clearExtra(name)
    fun getCachedObservable(name: String?): Any? = getExtra(name)
    fun hasCachedObservable(name: String?): Boolean = hasExtra(name)
    fun cacheObservable(name: String?, value: Any?) = putExtra(name, value)
    fun removeCachedObservable(name: String?) = clearExtra(name)
    fun getCachedRequest(name: String?): Any? = getExtra(name)
    fun hasCachedRequest(name: String?): Boolean = hasExtra(name)
    fun cacheRequest(name: String?, value: Any?) = putExtra(name, value)
    fun removeCachedRequest(name: String?) = clearExtra(name)
    fun getRequest(name: String?): Any? = getExtra(name)
    fun hasRequest(name: String?): Boolean = hasExtra(name)
    fun addRequest(name: String?, value: Any?) = putExtra(name, value)
    fun cancelRequest(name: String?) = clearExtra(name)
    fun restoreCall(name: String?): Any? = getExtra(name)
    fun hasCall(name: String?): Boolean = hasExtra(name)
    fun clearCall(name: String?) = clearExtra(name)

    /**
     * Open so subclasses can intercept it; aliases such as manage, addSubscription and
     * launchCompletable all route through here.
     */
    open fun addDisposable(disposable: Disposable?) {
        subscriptionHolder.addSubscription(disposable)
    }

    open fun attachErrorView(view: View) {
        errorPresenter.attachView(view)
    }

    override fun showAlert(context: Context?, alert: String?, cancelable: Boolean): Flowable<RxAlertDialog.AlertResult> {
        return alertDialogHelper.showAlert(context, alert, cancelable)
    }

    open fun hideLoading() {
        errorPresenter.hideProgress()
    }

    override fun onError(throwable: Throwable?) {
        errorPresenter.onError(throwable)
    }

    open fun disposeAll() {
        subscriptionHolder.clearSubscriptions()
    }

    override val subscriptions: CompositeDisposable?
        get() = subscriptionHolder.subscriptions

    open fun handleResponse(response: BaseResponse?) {
        errorPresenter.handleApiResponse(response)
    }

    companion object {
        /**
         * Shows the session only while a view with an activity is attached; otherwise the emission
         * is dropped.
         */
        private fun onSessionSuccess(abstractPresenter: AbstractPresenter<*, *>, session: Session?) {
            if (abstractPresenter.isViewAttached()) {
                abstractPresenter.getView()!!.showSession(session)
            }
        }

        /**
         * Session errors take the same ErrorPresenter path as any other error passed to onError.
         */
        private fun onSessionError(abstractPresenter: AbstractPresenter<*, *>, throwable: Throwable) {
            abstractPresenter.onError(throwable)
        }
    }
}

/**
 * isViewAttached() read as a property, as most presenters do (`import presenter.isViewAttached`).
 * Not a member: a member property of that name hides the function from the Java ValidatedView's
 * subclasses.
 */
val BasePresenter<*, *>.isViewAttached: Boolean
    get() = isViewAttached()
