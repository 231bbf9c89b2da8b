package operator2

import net.galvalia.phoenix.data.remote.main.operator.dto.Operator
import presenter.BasePresenter

/**
 * The type arguments are OperatorListView and OperatorRepository.
 */
interface OperatorView : BasePresenter<OperatorListView, OperatorRepository> {

    fun showLoading()

    /**
     * Removes the given operator.
     * @param operator - the operator to remove
     */
    fun removeOperator(operator: Operator)
}
