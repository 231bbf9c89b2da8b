package app.operator.contract

import app.ui.base.BaseView
import net.galvalia.phoenix.data.remote.main.operator.dto.Operator

/** The operator picker list (app.operator8.OperatorListFragment). */
interface OperatorListView : BaseView {
    fun showOperators(operators: List<Operator>)
    fun showEmptyState()
}
