package app.galreto.view

import presenter.BasePresenter

/**
 * Declares no members of its own; Any is passed as the first type argument of BasePresenter.
 */
interface GalreToPresenter : BasePresenter<Any, GalreToView> {
}
