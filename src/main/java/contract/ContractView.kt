/*
 * Validatable view binding this listener and presenter, plus error display.
 */
package contract

import app.validation.Validatable

interface ContractView : Validatable<ContractListener, ContractPresenter> {

    fun showError(message: String)
}
