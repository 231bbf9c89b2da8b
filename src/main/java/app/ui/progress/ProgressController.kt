/*
 * Contract for showing and hiding inline progress and a blocking progress dialog.
 */
package app.ui.progress

interface ProgressController {

    fun hideProgress()

    fun dismissDialog()

    fun showProgress()

    fun showDialog(message: String?)

    fun showDefaultDialog()
}
