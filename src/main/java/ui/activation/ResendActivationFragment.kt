/*
 * Screen that asks for an activation code to be resent to a contact number. A resend tap asks the
 * injected presenter to validate. The success callback then reads the number field and hands a
 * ResendActivationCode to the presenter, which reports back through ActivationView methods such as
 * showActivationSent and clearForm. The presenter is set by injection in onConfigLoaded and the
 * input is bound in onViewCreated, so both must run before any click.
 */
package ui.activation

import activation4.ActivationPresenter
import activation4.ActivationView
import android.view.View
import app.databinding.ResendOtpBinding
import app.di.AppComponent
import util.ViewUtils
import navigation.close
import app.ui.viewext.text
import app.validation2.BaseValidationFragment
import com.google.android.material.textfield.TextInputEditText
import com.mobsandgeeks.saripaar.annotation.Pattern
import net.galvalia.phoenix.R
import net.galvalia.phoenix.data.remote.auth.dto.ResendActivationCode
import presenter.BasePresenter

class ResendActivationFragment : BaseValidationFragment<ResendOtpBinding>(R.layout.view_resend_activation), ActivationView {

    @JvmField
    var activationPresenter: ActivationPresenter? = null

    /**
     * Accepts an optional leading plus followed by one or more digits, so "+27821234567" passes
     * and "082 123" fails on the space.
     */
    @Pattern(regex = "\\+?[0-9]+", messageResId = R.string.register_validation_contact_number)
    private var contactNumberInput: TextInputEditText? = null

    override fun getTitleResourceId() = R.string.resend_activation_title

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        contactNumberInput = binding!!.txtContactNumber

        binding!!.btnResend.setOnClickListener { onResendClicked(it) }
        binding!!.btnCancel.setOnClickListener { onCancelClicked(it) }
    }

    override fun getPresenter(): BasePresenter<*, *>? = activationPresenter

    private fun onResendClicked(view: View) {
        ViewUtils.preventDoubleClick(view)
        activationPresenter!!.validate()
    }

    private fun onCancelClicked(view: View) {
        ViewUtils.preventDoubleClick(view)
        this.router.close()
    }

    override fun onValidationSucceeded() {
        resendCode()
    }

    private fun resendCode(){
        val code = ResendActivationCode(contactNumberInput.text())
        activationPresenter!!.resendActivationCode(code)
    }

    /**
     * On reset the field is emptied and refocused so the user can type the number again.
     */
    override fun onValidationReset() {
        clearField(contactNumberInput)
        contactNumberInput!!.requestFocus()
    }


    override fun clearForm() {
        contactNumberInput?.text?.clear()
    }

    override fun showActivationSent() {
        // The resources are checked for null; if they are absent, a message is logged and no
        // snackbar is shown.
        val resources = resources
        if (resources == null) {
            android.util.Log.e(ResendActivationFragment::class.java.simpleName, "getResources() is null, skipping showResendCodeSuccessMessage()")
            return
        }

        val message = resources.getString(R.string.resend_activation_message_success)
        showSnackbar(message)
    }
    override fun onConfigLoaded(appComponent: AppComponent?) {
        appComponent!!.navigator.inject(this)
    }
}
