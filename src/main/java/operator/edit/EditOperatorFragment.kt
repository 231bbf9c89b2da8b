/*
 * Screen for changing an operator's password. Three password inputs carry Saripaar rules, and the
 * change button calls presenter.validate(). Once validation succeeds, the username, current
 * password and new password go to presenter.showConfirmation. The presenter reports back through
 * showSuccess, which shows a message and leaves the screen. The operator being edited comes from
 * the constructor or, after recreation, from the saved view state.
 */
package operator.edit

import android.os.Bundle
import android.view.View
import app.bundlekey.OperatorBundleKey
import app.databinding.ChangePasswordBaseBinding
import app.di.AppComponent
import app.ticketing.contract.OperatorAuthPresenter as GalreToPresenter
import app.ticketing.contract.OperatorAuthView as GalreToView
import app.validation2.BaseValidationFragment
import com.google.android.material.textfield.TextInputEditText
import com.mobsandgeeks.saripaar.annotation.ConfirmPassword
import com.mobsandgeeks.saripaar.annotation.Length
import com.mobsandgeeks.saripaar.annotation.Password
import net.galvalia.phoenix.R
import net.galvalia.phoenix.data.remote.main.operator.dto.Operator

class EditOperatorFragment() : BaseValidationFragment<ChangePasswordBaseBinding>(R.layout.view_edit_operator), GalreToView {

    @JvmField
    var presenter: GalreToPresenter? = null

    private var operator: Operator? = null

    @Length(min = 4, messageResId = R.string.edit_operator_validation_password)
    private var passwordField: TextInputEditText? = null
    @Password(min = 4, messageResId = R.string.edit_operator_validation_password)
    private var newPasswordField: TextInputEditText? = null
    @ConfirmPassword(messageResId = R.string.edit_operator_validation_confirm_password)
    private var confirmPasswordField: TextInputEditText? = null

    /**
     * The no-argument constructor leaves operator null; onRestoreViewState fills it again from the
     * saved state.
     */
    constructor(operator: Operator) : this() {
        this.operator = operator
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        binding?.let {
            passwordField = it.txtOwnerPassword
            newPasswordField = it.edtPassword
            confirmPasswordField = it.txtConfirmPassword

            it.btnChangePassword.setOnClickListener {
                presenter?.validate()
            }

            it.btnBack.setOnClickListener { activity?.onBackPressed() }
        }
    }

    override fun showSuccess() {
        if (activity == null) {
            return
        }
        showSnackbar(activity!!.getString(R.string.update_operator_success))
        activity!!.onBackPressed()
    }

    override fun onConfigLoaded(component: AppComponent?) = component!!.preferences.inject(this)

    override fun getTitleResourceId() = R.string.edit_operator_title

    override fun onControllerCreated(view: View?) {
        super.onControllerCreated(view)
        // With no operator, setText(null) leaves the username field empty.
        binding?.txtUsername?.setText(operator?.username)
    }

    override fun onValidationSucceeded() {
        presenter?.showConfirmation(
            operator?.username.orEmpty(),
            binding?.txtOwnerPassword?.text.toString(),
            binding?.edtPassword?.text.toString()
        )
    }

    override fun onValidationReset() {
        // All three password fields are cleared, not just the failing one, so both new passwords
        // must be typed again.
        binding?.apply {
            txtOwnerPassword.text?.clear()
            edtPassword.text?.clear()
            txtConfirmPassword.text?.clear()

            txtUsername.requestFocus()
        }
    }

    override fun onRestoreViewState(view: View, savedViewState: Bundle) {
        super.onRestoreViewState(view, savedViewState)
        operator = savedViewState.getParcelable(OperatorBundleKey.OPERATOR.value)
    }

    override fun onSaveViewState(view: View, outState: Bundle) {
        outState.putParcelable(OperatorBundleKey.OPERATOR.value, operator)
        super.onSaveViewState(view, outState)
    }

    override fun getPresenter() = presenter
}
