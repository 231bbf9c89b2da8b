/*
 * Forwards a USSD code given to showError to the attached view as status text.
 */
package ui.ussd

import app.validation.ValidatedView
import contract.ContractListener
import contract.ContractPresenter
import contract.ContractView

class UssdPresenter(model: ContractPresenter?) :
        ValidatedView<ContractListener, ContractPresenter>(model), ContractView {
    override fun showError(ussdCode: String) {
        var ussdCode = ussdCode
        // Each "#" becomes its percent-encoding, so "*120*1#" is shown as "*120*1%23".
        if (ussdCode.contains("#")) {
            ussdCode = ussdCode.replace("#", "%23")
        }
        if (isViewAttached()) view!!.showStatus(ussdCode)
    }
}
