/*
 * Collects an activation code and a new password, checks them with Saripaar field annotations and
 * sends them to the injected ActivateClientPresenter. Pressing activate only asks the presenter to
 * validate. Submission happens in onValidationSucceeded, which builds an ActivateClient from the
 * bound fields. The annotated fields must be bound in onViewCreated before any validation can read
 * them. Presenter callbacks then show a snackbar, pop to the root screen or hide the keyboard.
 */
package app.activation

import android.view.View
import app.auth4.ActivateClientPresenter
import app.auth4.ActivateClientView
import app.databinding.ActivationFormBindingBase
import app.di.AppComponent
import util.debounceClick
import app.ui.viewext.text
import app.validation2.BaseValidationFragment
import com.google.android.material.textfield.TextInputEditText
import com.mobsandgeeks.saripaar.annotation.ConfirmPassword
import com.mobsandgeeks.saripaar.annotation.NotEmpty
import com.mobsandgeeks.saripaar.annotation.Password
import net.galvalia.phoenix.R
import net.galvalia.phoenix.data.remote.auth.dto.ActivateClient
import presenter.BasePresenter

class ActivationFragment : BaseValidationFragment<ActivationFormBindingBase>(R.layout.view_activation),
        ActivateClientView {

    /**
     * Only the code and password are sent; the confirm field is used solely by validation, and
     * this runs only from onValidationSucceeded.
     */
    private fun submitActivation() {
        val code = binding!!.activationCodeField.text();
        val password = binding!!.passwordField.text();

        val activateClient = ActivateClient(code, password)

        presenter!!.activateClient(activateClient)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // These lateinit fields carry the validation annotations, so they must point at the bound
        // views before validate runs, or reading them throws UninitializedPropertyAccessException.
        codeField = binding!!.activationCodeField
        passwordField = binding!!.passwordField
        confirmPasswordField = binding!!.confirmPasswordField
        binding!!.activateButton.setOnClickListener {
            onNextClick(it)
        }
        // The resend button is routed to onCancelClick, which leaves for the booking list.
        binding!!.resendButton.setOnClickListener {
            onCancelClick(it)
        }
    }

    override fun onConfigLoaded(appComponent: AppComponent?) {
        // The presenter is set here by injection; a null component throws through the !!.
        appComponent!!.navigator.inject(this)
    }

    /**
     * Next button click handler.
     *
     * @param view Next button
     */
    private fun onNextClick(view: View) {
        view.debounceClick()
        // Validation comes first; the request is built only after it succeeds.
        presenter!!.validate();
    }

    private fun onCancelClick(view: View) {
        view.debounceClick()
        showBookingList()
    }

    override fun onValidationReset() {
        // All three fields are cleared and focus returns to the code field, so the user starts
        // again from the top.
        clearField(binding!!.activationCodeField);
        clearField(binding!!.passwordField);
        clearField(binding!!.confirmPasswordField);
        binding!!.activationCodeField.requestFocus()
    }

    override fun getTitleResourceId() = R.string.activation_title

    override fun getPresenter(): BasePresenter<*, *>? = presenter

    @JvmField
    var presenter: ActivateClientPresenter? = null

    @NotEmpty(messageResId = R.string.activate_validation_code)
    private lateinit var codeField:TextInputEditText

    /**
     * A password shorter than 4 characters, for example "abc", fails with the
     * activate_validation_password message.
     */
    @Password(messageResId = R.string.activate_validation_password, min = 4)
    private lateinit var passwordField:TextInputEditText

    @ConfirmPassword(messageResId = R.string.activate_validation_confirm_password)
    private lateinit var confirmPasswordField:TextInputEditText


    override fun onValidationSucceeded() {
        submitActivation()
    }

    override fun showActivationSuccess() {
        showSnackbar("Your account is activated.")
    }

    override fun showLoginScreen() {
        router.popToRoot()
    }

    override fun finishScreen() {
        hideKeyboard()
    }
}
