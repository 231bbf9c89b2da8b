/*
 * Validatable presenter contract that shows details for a given operator.
 */
package operator

import app.validation.Validatable

interface OperatorPresenter : Validatable<OperatorView, OperatorModel> {
    fun showOperatorDetails(operatorType: String, operatorUsername: String, operatorTypeV2: Int, operatorPassword: String)
}
