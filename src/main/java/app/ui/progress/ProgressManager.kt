/*
 * Implements ProgressController on top of a view's ProgressView and a ProgressDialog. attach binds
 * the root view, its Activity and the ProgressView, and showDialog does nothing until attach has
 * run. release dismisses the dialog and drops every reference, so no progress or dialog is shown
 * until attach runs again.
 */
package app.ui.progress

import android.app.Activity
import android.app.ProgressDialog
import android.text.TextUtils
import android.view.View
import net.galvalia.phoenix.R
import net.galvalia.phoenix.common.widget.ProgressView

class ProgressManager : ProgressController {
    private var progressView: ProgressView? = null
    private var rootView: View? = null
    private var activity: Activity? = null
    private var progressDialog: ProgressDialog? = null

    override fun hideProgress() {
        progressView?.hide()
    }

    override fun dismissDialog() {
        progressDialog?.dismiss()
    }

    override fun showProgress() {
        progressView?.showProgress()
    }

    fun attach(view: View) {
        rootView = view
        activity = view.context as? Activity
        // Stays null when the layout has no matching ProgressView, which turns showProgress,
        // hideProgress and updateMessage into no-ops.
        progressView = view.findViewById<View>(R.id.progressView) as? ProgressView
    }

    override fun showDialog(message: String?) {
        if (rootView == null) {
            return
        }
        // Dismisses any dialog left from an earlier call, so this manager has only one dialog open
        // at a time.
        dismissDialog()
        progressDialog = ProgressDialog(activity)
        // Copies the mutable property into a local so the following calls work on a non-null
        // value.
        val progressDialog = progressDialog ?: return
        progressDialog.setCancelable(false)
        // A null or empty message falls back to the loading string from the root view's resources.
        progressDialog.setMessage(
                if (TextUtils.isEmpty(message)) rootView?.resources?.getString(R.string.message_loading) else message)
        progressDialog.show()
    }

    fun updateMessage(message: String?) {
        progressView?.showMessage(message)
    }

    fun release() {
        dismissDialog()
        progressDialog = null
        rootView = null
        activity = null
        progressView = null
    }

    override fun showDefaultDialog() {
        showDialog(null)
    }
}
