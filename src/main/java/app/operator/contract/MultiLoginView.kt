package app.operator.contract

import app.ui.base.BaseView
import net.galvalia.phoenix.data.remote.main.operator.dto.Operator

/** The multi-login operator grid (app.operator8.MultiLoginFragment). */
interface MultiLoginView : BaseView {
    fun showOperators(operators: List<Operator>)
    fun showDefaultOperator(operator: Operator)
    fun showEmptyState()
    fun onOperatorClicked(operator: Operator)
}
