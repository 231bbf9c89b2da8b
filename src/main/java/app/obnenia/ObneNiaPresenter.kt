package app.obnenia

import presenter.BasePresenter

/**
 * Presenter contract bound to ObneNiaView and ObneNiaRouter.
 */
interface ObneNiaPresenter : BasePresenter<ObneNiaView, ObneNiaRouter> {
    fun loadSummary()
    fun submitBoards()
    fun clearBoards()
}
