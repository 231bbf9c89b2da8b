/*
 * Declares the contract for showing an alert and holds, in DefaultAlerts, the builders that
 * implement it with RxAlertDialog. Each builder sets the message, and where given the title and
 * button texts, on an RxAlertDialog.Builder. It then returns the Flowable from createObservable,
 * so the result reaches whoever subscribes.
 */
package app.common

import alert.RxAlertDialog
import android.content.Context
import io.reactivex.Flowable

interface AlertShower {
    /**
     * When a caller omits cancelable, it defaults to true.
     */
    fun showAlert(context: Context?, alert: String?, cancelable: Boolean = true): Flowable<RxAlertDialog.AlertResult>

    object DefaultAlerts {
        fun showAlert(alerts: AlertShower, context: Context?, message: String?, cancelable: Boolean): Flowable<RxAlertDialog.AlertResult> {
            // context!! throws NullPointerException for a null Context, so callers must pass one
            // even though the parameter type allows null.
            return RxAlertDialog.Builder(context!!).setMessage(message).build().createObservable(cancelable)
        }

        fun showMessage(alerts: AlertShower, context: Context?, message: String?,
                        positiveButtonText: String?, negativeButtonText: String?): Flowable<RxAlertDialog.AlertResult> {
            return RxAlertDialog.Builder(context!!)
                    .setPositiveButton(positiveButtonText)
                    .setNegativeButton(negativeButtonText)
                    .setMessage(message).build().createObservable()
        }

        fun showDialog(alerts: AlertShower, context: Context?, title: String?, message: String?,
                       positiveButtonText: String?, negativeButtonText: String?): Flowable<RxAlertDialog.AlertResult> {
            return RxAlertDialog.Builder(context!!).setTitle(title)
                    .setPositiveButton(positiveButtonText)
                    .setNegativeButton(negativeButtonText)
                    .setMessage(message).build().createObservable()
        }
    }
}
