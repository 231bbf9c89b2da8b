/*
 * Routes each dialog request to the shared builders in AlertShower.DefaultAlerts and passes itself
 * as the AlertShower, so every method returns the Flowable of the dialog's result without building
 * any dialog itself.
 */
package app.common

import alert.RxAlertDialog
import android.content.Context
import io.reactivex.Flowable

class AlertDialogHelper : AlertShower {

    override fun showAlert(context: Context?, message: String?, cancelable: Boolean): Flowable<RxAlertDialog.AlertResult> {
        return AlertShower.DefaultAlerts.showAlert(this, context, message, cancelable)
    }

    /**
     * Unlike showAlert, showMessage and showDialog are not declared in AlertShower, so they can
     * only be called through this concrete type.
     */
    fun showMessage(context: Context?, message: String?,
                    positiveButtonText: String?, negativeButtonText: String?): Flowable<RxAlertDialog.AlertResult> {
        return AlertShower.DefaultAlerts.showMessage(this, context, message, positiveButtonText, negativeButtonText)
    }

    fun showDialog(context: Context?, title: String?, message: String?,
                   positiveButtonText: String?, negativeButtonText: String?): Flowable<RxAlertDialog.AlertResult> {
        return AlertShower.DefaultAlerts.showDialog(this, context, title, message, positiveButtonText, negativeButtonText)
    }
}
