package contract

import android.view.View
import app.ui.base.BaseView
import base.reference.ReferenceContract
import presenter.BasePresenter

/** The permission screen (PermissionFragment). */
interface PermissionView : BaseView {
    /** Every permission is granted: the flow moves on. */
    fun navigateNext()
}

/** The permission screen's presenter. */
interface PermissionPresenter : BasePresenter<PermissionView, ReferenceContract> {
    /** True while a request is pending; back is then let through. */
    fun hasPendingRequest(): Boolean

    /** The screen is shown. */
    fun onViewReady()
}
