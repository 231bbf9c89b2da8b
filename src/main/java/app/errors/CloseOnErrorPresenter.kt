package app.errors

import alert.RxAlertDialog
import io.reactivex.functions.Consumer

/**
 * Subclass of ErrorPresenter that forces the current activity to close after acknowledgement
 */
class CloseOnErrorPresenter : ErrorPresenter() {

    override fun createActionConsumer(): Consumer<RxAlertDialog.AlertResult> {
        return Consumer { action -> closeActivity(action) }
    }

    /**
     * Runs for any alert result; the attach check prevents closing after the view has been
     * detached.
     */
    private fun closeActivity(action: RxAlertDialog.AlertResult) {
        if (isAttached()) {
            getActivity()!!.onBackPressed()
        }
    }
}
