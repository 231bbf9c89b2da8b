/*
 * View contract for displaying a list of operators.
 */
package operator2

import app.ui.base.BaseView
import net.galvalia.phoenix.data.remote.main.operator.dto.Operator

interface OperatorListView : BaseView {
    fun showOperators(operators: List<Operator>)
}
