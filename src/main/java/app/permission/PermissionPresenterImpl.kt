package app.permission

import base.reference.ReferenceContract
import contract.PermissionPresenter
import contract.PermissionView
import presenter.AbstractPresenter

/** The permission screen's presenter: it makes no request of its own, so none is ever pending. */
class PermissionPresenterImpl(model: ReferenceContract) : AbstractPresenter<PermissionView, ReferenceContract>(model), PermissionPresenter {
    override fun hasPendingRequest(): Boolean = false

    override fun onViewReady() {}
}
