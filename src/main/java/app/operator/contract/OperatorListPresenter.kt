package app.operator.contract

import operatorlist.OperatorLoaderContract
import presenter.BasePresenter

/** Loads the operators for OperatorListView (impl app.operator7.OperatorListPresenter). */
interface OperatorListPresenter : BasePresenter<OperatorListView, OperatorLoaderContract> {
    fun loadOperators()
}
