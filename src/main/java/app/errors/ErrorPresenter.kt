/*
 * Turns server error responses and thrown errors into user feedback for the attached view. Every
 * error is logged through ErrorLogger first. Only while attachView has supplied a view and an
 * Activity are progress indicators closed and a login screen, a plain alert or a two-button alert
 * offering SIM settings shown. Alert subscriptions go into the shared subscription holder.
 */
package app.errors

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import alert.RxAlertDialog
import app.common.AlertShower
import app.common.HasSubscriptions
import app.common.SubscriptionHolder
import app.constants2.BundleKey
import app.core.AppConfig
import app.core.NavigationHelper
import app.ui.progress.ProgressController
import app.ui.progress.ProgressManager
import io.reactivex.functions.Consumer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.Flowable
import net.galvalia.phoenix.R
import net.galvalia.phoenix.common.exception.ApiResponseException
import net.galvalia.phoenix.data.remote.model.BaseResponse
import net.galvalia.phoenix.ui.auth.login.view.LoginDialogActivity
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Centralised error handling logic for processing
 * API responses and exceptions
 */
open class ErrorPresenter :
        ErrorCallback,
        HasSubscriptions,
        AlertShower,
        ProgressController {

    /**
     * Source of string resources; it is non-null whenever isAttached is true, which makes the
     * later view!! calls hold.
     */
    private var view: View? = null

    private var activity: Activity? = null

    private val disposables: SubscriptionHolder = SubscriptionHolder()

    private val dialogs: app.common.AlertDialogHelper = app.common.AlertDialogHelper()

    private val loader: ProgressManager = ProgressManager()

    /**
     * Complete actions for handling any response from the server
     * Checks activity validity, handles session and error messages
     */
    open fun handleApiResponse(response: BaseResponse?) {

        if (response == null) {
            return
        }
        // Logged before the attachment check, so responses arriving after detachView still reach
        // the logs.
        ErrorLogger.logError(AppError.GenericError(Exception("api error for response code: ${response.responseCode} and message: ${response.responseMessage}")))

        if (!isAttached()) {
            return
        }
        // Closes the progress UI so that it does not stay behind the alert or the login screen.
        dismissDialog()
        hideProgress()


        // Session-invalid responses open LoginDialogActivity with the server message as an extra,
        // instead of showing an alert.
        if (response.isInvalidDueToSession()) {
            NavigationHelper.openActivityWithExtra(
                    activity = getActivity(),
                    extraKey = BundleKey.MESSAGE.value,
                    activityClass = LoginDialogActivity::class.java,
                    message = response.responseMessage)
        } else {
            // Acknowledgement goes to createActionConsumer, which subclasses override, for example
            // to close the activity; failures of the alert stream return to onError.
            addDisposable(showAlert(getActivity(), response.responseMessage, true)
                    ?.subscribe(createActionConsumer(), toErrorConsumer()))
        }
    }


    override fun onError(throwable: Throwable?) {

        if (throwable == null) {
            return
        }

        ErrorLogger.logError(app.errors.AppError.GenericError(exception = throwable))

        if (!isAttached()) {
            return
        }

        dismissDialog()
        hideProgress()

        var useSwitch = false

        // Delegated to handleApiResponse, which logs the response again and repeats the attachment
        // and progress steps.
        if (throwable is ApiResponseException) {
            handleApiResponse(throwable.response)
            return
        }

        // The exception's own message is the default; the checks below can replace it, and later
        // checks overwrite earlier ones.
        var errorMessage = throwable.message

        if (throwable is SocketException) {
            errorMessage = view!!.resources.getString(R.string.exception_socket)

            if (AppConfig.isTimpaX()) {
                errorMessage = view!!.resources.getString(R.string.exception_switch_mobile_data_connection)
                useSwitch = true
            }
        }

        // For example, a SocketTimeoutException gives exception_socket_timeout and a plain alert
        // when isTimpaX is false, but the mobile-data message and a two-button dialog when it is
        // true.
        if (throwable is SocketTimeoutException) {
            errorMessage = view!!.resources.getString(R.string.exception_socket_timeout)

            if (AppConfig.isTimpaX()) {
                errorMessage = view!!.resources.getString(R.string.exception_switch_mobile_data_connection)
                useSwitch = true
            }
        }

        if (throwable is UnknownHostException) {
            if (AppConfig.isTimpaX()) {
                errorMessage = view!!.resources.getString(R.string.exception_switch_mobile_data_connection)
                useSwitch = true
            }
        }

        // A RuntimeException changes only when its message equals the
        // exception_message_runtime_unknown_host string.
        if (throwable is RuntimeException) {
            if (AppConfig.isTimpaX() && errorMessage == view!!.resources.getString(R.string.exception_message_runtime_unknown_host)) {
                errorMessage = view!!.resources.getString(R.string.exception_switch_mobile_data_connection)
                useSwitch = true
            }
        }

        // Null or empty messages fall back to the generic string.
        if (TextUtils.isEmpty(errorMessage)) {
            errorMessage = view!!.resources.getString(R.string.exception_generic)
        }

        if (useSwitch) {

            addDisposable(showAlertDialog(
                    getActivity(),
                    errorMessage,
                    view!!.resources.getString(R.string.positive_button_text),
                    view!!.resources.getString(R.string.negative_button_text))
                    ?.subscribe(
                            this::onDialogAction,
                            this::onDialogError))
        } else {
            // Uses RxAlertDialog's own consumers, not createActionConsumer, so subclass overrides
            // do not apply to these alerts.
            addDisposable(showAlert(getActivity(), errorMessage)
                    ?.subscribe(
                            RxAlertDialog.resultConsumer(),
                            RxAlertDialog.errorConsumer()))
        }
    }

    /**
     * Only a positive click acts, opening SIM settings.
     */
    private fun onDialogAction(alertDialogAction: RxAlertDialog.AlertResult) {
        if (alertDialogAction === RxAlertDialog.AlertResult.POSITIVE_CLICK) {
            NavigationHelper.openSimSettings(getActivity())
        }
    }

    /**
     * Dialog failures re-enter onError, which logs them and may show another alert.
     */
    private fun onDialogError(throwable: Throwable) {
        onError(throwable)
    }

    /**
     * activity is set only when the view's context is itself an Activity; otherwise isAttached
     * stays false and errors are only logged.
     */
    open fun attachView(view: View) {
        this.view = view
        val context = view.context;
        this.activity = if (context is Activity) context else null
    }

    fun getActivity(): Activity? {
        return activity
    }

    /**
     * Subscriptions in the holder are not disposed here.
     */
    open fun detachView() {
        this.view = null
        this.activity = null
    }

    fun isAttached(): Boolean {
        return view != null && activity != null
    }

    private fun ignoreAction(action: RxAlertDialog.AlertResult) {

    }

    /**
     * The default consumer discards the result.
     */
    open fun createActionConsumer(): Consumer<RxAlertDialog.AlertResult> {
        return Consumer<RxAlertDialog.AlertResult> { action -> ignoreAction(action) }
    }

    override fun hideProgress() {
        loader.hideProgress()
    }

    override fun dismissDialog() {
        loader.dismissDialog()
    }

    override fun showProgress() = loader.showProgress()

    override fun showDialog(message: String?) = loader.showDialog(message)

    override fun showDefaultDialog() = loader.showDefaultDialog()

    override fun showAlert(context: Context?, alert: String?, cancelable: Boolean): Flowable<RxAlertDialog.AlertResult> {
        return dialogs.showAlert(context, alert, cancelable)
    }

    open fun showAlertDialog(context: Context?, alert: String?, positiveButton: String?, negativeButton: String?): Flowable<RxAlertDialog.AlertResult>? {
        return dialogs.showMessage(context, alert, positiveButton, negativeButton)
    }

    /**
     * Exposes the holder's CompositeDisposable so that callers can dispose pending alert
     * subscriptions.
     */
    override val subscriptions: CompositeDisposable?
        get() = disposables.subscriptions

    /**
     * May receive null, since the showAlertDialog call uses ?.subscribe on a nullable result.
     */
    open fun addDisposable(subscription: Disposable?) {
        disposables.addSubscription(subscription)
    }
}
