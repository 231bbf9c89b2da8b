package app.galreto.view

import presenter.BasePresenter

/**
 * Declares no members of its own; BaseView is passed as the first type argument of BasePresenter.
 */
interface GalreToPresenter : BasePresenter<app.ui.base.BaseView, GalreToView> {
}
