/*
 * Shows the reset-password form: three inputs are bound in onViewCreated and carry Saripaar rules,
 * and the presenter is injected in onConfigLoaded. A passing validation sends the code and new
 * password to the presenter as a ResetPassword. showResetSuccess, navigateToLogin and
 * onValidationReset are the view callbacks for outcomes.
 */
package app.ui.resetpassword

import android.view.View
import app.databinding.FormBinding
import app.di.AppComponent
import app.ui.viewext.text
import app.validation2.BaseValidationFragment
import com.google.android.material.textfield.TextInputEditText
import com.mobsandgeeks.saripaar.annotation.ConfirmPassword
import com.mobsandgeeks.saripaar.annotation.NotEmpty
import com.mobsandgeeks.saripaar.annotation.Password
import net.galvalia.phoenix.R
import net.galvalia.phoenix.data.remote.auth.dto.ResetPassword
import presenter.BasePresenter
import resetpassword.ResetPasswordContract
import resetpassword.ResetPasswordView

class ResetPasswordFragment : BaseValidationFragment<FormBinding>(R.layout.view_reset_password), ResetPasswordView {

	override fun getTitleResourceId(): Int {
		return R.string.reset_password_title
	}

	/**
	 * Set by injection in onConfigLoaded; the click handlers and submit use !!, so they must run
	 * after it.
	 */
	@JvmField
	var presenter: ResetPasswordContract? = null

	@NotEmpty(messageResId = R.string.reset_password_validation_code)
	private var codeField: TextInputEditText? = null

	/**
	 * Needs at least six characters; ConfirmPassword on the next field requires matching text.
	 */
	@Password(min = 6, messageResId = R.string.reset_password_validation_password)
	private var passwordField: TextInputEditText? = null

	@ConfirmPassword(messageResId = R.string.reset_password_validation_confirm_password)
	private var confirmPasswordField: TextInputEditText? = null

	override fun onConfigLoaded(appComponent: AppComponent?) {
		appComponent!!.navigator.inject(this)
	}

	override fun onViewCreated(view: View) {
		super.onViewCreated(view)
		// Assigned before any validation, since Saripaar reads rules from these annotated
		// properties.
		codeField = binding!!.inputThree
		passwordField = binding!!.inputOne
		confirmPasswordField = binding!!.inputTwo
		binding!!.actionButton.setOnClickListener(this::onBackClick)
		binding!!.titleText.setOnClickListener(this::onResetClick)
	}

	private fun onResetClick(view: View) {
		presenter!!.getValidator().validate()
	}

	private fun onBackClick(view: View) {
		presenter!!.validate()
	}

	override fun onValidationSucceeded() {
		submitResetPassword()
	}

	private fun submitResetPassword() {
		// Only code and password are sent; the confirmation is validated but not submitted.
		val code = binding!!.inputThree.text()
		val password = binding!!.inputOne.text()
		presenter!!.resetPassword(ResetPassword(code, password))
	}

	override fun showResetSuccess() {
		showSnackbar(resources?.getString(R.string.reset_password_success))
	}

	/** The reset screen is opened from the login screen, the root. */
	override fun navigateToLogin() {
		router.popToRoot()
	}

	override fun onValidationReset() {
		clearField(binding!!.inputThree)
		clearField(binding!!.inputOne)
		clearField(binding!!.inputTwo)
		binding!!.inputThree.requestFocus()
	}

	override fun getPresenter(): BasePresenter<*, *>? {
		return presenter
	}
}
