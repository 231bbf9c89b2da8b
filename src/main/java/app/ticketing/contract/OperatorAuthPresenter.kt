/*
 * Presenter that validates OperatorAuthView against OperatorAuthModel and can show a confirmation.
 */
package app.ticketing.contract

import app.validation.Validatable

interface OperatorAuthPresenter : Validatable<OperatorAuthView, OperatorAuthModel> {

    fun showConfirmation(confirmationNumber: String, title: String, message: String)

}
