/*
 * Asks for a password reset code by username. The single input must not be empty, and the submit
 * button asks the presenter to validate. A pass sends a RequestPasswordReset holding the input
 * text. A separate link skips straight to entering a code. The presenter calls back to clear the
 * field, confirm with a snackbar or return to the previous screen.
 */
package app.forgotpassword2

import android.view.View
import app.databinding.AmountFormBaseBinding
import app.di.AppComponent
import app.passwordreset.PasswordResetPresenter
import app.passwordreset.PasswordResetView
import util.preventDoubleClick
import app.ui.viewext.text
import app.validation2.BaseValidationFragment
import com.google.android.material.textfield.TextInputEditText
import com.mobsandgeeks.saripaar.annotation.NotEmpty
import javax.inject.Inject
import net.galvalia.phoenix.R
import net.galvalia.phoenix.data.remote.auth.dto.RequestPasswordReset
import presenter.BasePresenter

class ForgotPasswordFragment : BaseValidationFragment<AmountFormBaseBinding>(R.layout.view_forgot_password), PasswordResetView {

    @NotEmpty(messageResId = R.string.forgot_password_validation_username)
    private lateinit var usernameField: TextInputEditText

    @Inject
    @JvmField
    var passwordResetPresenter: PasswordResetPresenter? = null

    override fun getPresenter(): BasePresenter<*, *>?
        = passwordResetPresenter

    override fun onValidationSucceeded() {
        requestPasswordReset()
    }

    override fun getTitleResourceId(): Int {
        return R.string.forgot_password_title
    }

    private fun onSubmitClicked(
        view: View
    ) {
        view.preventDoubleClick()
        passwordResetPresenter!!.validate()
    }

    private fun onResetCodeClicked(
            view: View
    ) {
        view.preventDoubleClick()
        // btnResetCode: the user holds a reset code and goes on to enter it with a new password.
        openResetPassword()
    }

    private fun requestPasswordReset(
    ) {
        val requestPasswordReset = RequestPasswordReset(
                binding!!.input.text()
        )

        passwordResetPresenter!!.requestPasswordReset(requestPasswordReset)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // The validator reads this annotated alias, so it must be set before any submit.
        usernameField = binding!!.input

        binding!!.actionButton.setOnClickListener { onSubmitClicked(it) }

        // statusText acts as the link for users who already hold a code.
        binding!!.statusText.setOnClickListener { this@ForgotPasswordFragment.onResetCodeClicked(it) }
    }

    override fun onConfigLoaded(appComponent: AppComponent?) {
        // This fills passwordResetPresenter. It must run before any submit click reaches validate().
        appComponent!!.navigator.inject(this)
    }

    /**
     * After a failed or reset validation, the input is emptied and focused so the user can retype
     * at once.
     */
    override fun onValidationReset() {
        clearField(binding!!.input)
        binding!!.input.requestFocus()
    }

    override fun clearFields() {
        binding?.input?.text?.clear()
    }

    override fun showResetSuccess() {
        showSnackbar("A password reset code has been sent.")
    }

    override fun openLogin() {
        // Pops this controller, so the user returns to the screen below it.
        router.popCurrentController()
    }
}
