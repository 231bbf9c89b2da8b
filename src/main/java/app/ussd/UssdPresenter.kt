/*
 * Appends a confirmation number and "#" to a USSD code and asks the attached view to dial the
 * encoded string.
 */
package app.ussd

import android.net.Uri
import app.contract.GalreToContract
import app.contract.ErrorContract
import app.contract.ViewContract
import app.validation.ValidatedView

class UssdPresenter(model: ViewContract?) : ValidatedView<ErrorContract, ViewContract>(model),
        GalreToContract {

    companion object {}

    override fun showResult(ussdCode: String?, confirmationNumber: String?) {
        // For example, code "*123*" and number "45" give "*123*45#"; a null part becomes the text
        // "null".
        val text = "$ussdCode$confirmationNumber#"
        if (isViewAttached()) {
            view!!.dialUssdCode(Uri.encode(text))
        }
    }
}
