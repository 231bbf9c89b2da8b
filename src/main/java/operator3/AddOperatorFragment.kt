/*
 * A form fragment for adding an operator. Four text inputs carry Saripaar annotations, a spinner
 * lists every PrivilegeLevel, and two buttons either call presenter.validate() or leave the
 * screen. The input fields are set from the binding in onViewCreated and stay null before that. On
 * validation success the values are read again from the binding and rechecked, then passed to the
 * presenter; showOperatorsUpdated confirms success and closes the screen.
 */
package operator3

import app.databinding.AddressFormBinding
import app.di.AppComponent
import app.privilege.PrivilegeLevel
import app.validation2.BaseValidationFragment
import com.google.android.material.textfield.TextInputEditText
import com.mobsandgeeks.saripaar.annotation.ConfirmPassword
import com.mobsandgeeks.saripaar.annotation.NotEmpty
import com.mobsandgeeks.saripaar.annotation.Password
import net.galvalia.phoenix.R
import operator.OperatorPresenter
import operator.OperatorView
import presenter.BasePresenter
import privilege.PrivilegeSpinnerAdapter
import android.view.View

class AddOperatorFragment: BaseValidationFragment<AddressFormBinding>(R.layout.view_add_operator),
    OperatorView {

    @JvmField
    var presenter: OperatorPresenter? = null

    @NotEmpty(messageResId = R.string.add_operator_validation_first_name)
    private var firstNameInput: TextInputEditText? = null

    @NotEmpty(messageResId = R.string.add_operator_validation_last_name)
    private var lastNameInput: TextInputEditText? = null

    @Password(messageResId = R.string.add_operator_validation_password, min = 4)
    private var passwordInput: TextInputEditText? = null

    @ConfirmPassword(messageResId = R.string.add_operator_validation_confirm_password)
    private var confirmPasswordInput: TextInputEditText? = null

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // Binding names do not match roles: thirdInput and fourthInput hold the first and last
        // names, and firstInput and secondInput hold the password and its confirmation.
        // onValidationSucceeded and onValidationReset use the same mapping.
        firstNameInput = binding!!.thirdInput
        lastNameInput = binding!!.fourthInput
        passwordInput = binding!!.firstInput
        confirmPasswordInput = binding!!.secondInput

        setupPrivilegeSpinner()
        setupClickListeners()
    }

    /**
     * presenter is never assigned in this class, so it must be set before the buttons or
     * validation callbacks run, or their presenter!! calls throw.
     */
    override fun onConfigLoaded(appComponent: AppComponent?) {
        appComponent!!.preferences.inject(this)
    }

    /**
     * The first name is not rechecked here. The last name, password length and confirmation are,
     * and each failure sets an error on its own field and returns before the presenter is called.
     */
    override fun onValidationSucceeded() {
        val first = binding!!.thirdInput.text.toString()
        val last = binding!!.fourthInput.text.toString()

        // The cast relies on the adapter set in setupPrivilegeSpinner, which holds only
        // PrivilegeLevel items.
        val selectedPrivilege = binding!!.spinner.selectedItem as PrivilegeLevel
        val privilegeId = selectedPrivilege.id

        val password = binding!!.firstInput.text.toString()
        val confirmPassword = binding!!.secondInput.text.toString()

        if (last.isEmpty()) {
            binding!!.fourthInput.error = resources!!.getString(R.string.add_operator_validation_last_name)
            return
        }
        // The length test already covers the empty case and matches the annotation's min of 4:
        // "abc" fails and "abcd" passes.
        if (password.isEmpty() || password.length < 4) {
            binding!!.firstInput.error = resources!!.getString(R.string.add_operator_validation_password)
            return
        }
        if (password != confirmPassword) {
            binding!!.secondInput.error = resources!!.getString(R.string.add_operator_validation_confirm_password)
            return
        }
        presenter!!.showOperatorDetails(first, last, privilegeId, password)
    }

    /**
     * Clears all four text inputs; the spinner selection is left unchanged.
     */
    override fun onValidationReset() {
        binding!!.thirdInput.text!!.clear()
        binding!!.fourthInput.text!!.clear()
        binding!!.firstInput.text!!.clear()
        binding!!.secondInput.text!!.clear()
    }

    override fun getPresenter(): BasePresenter<*, *>? {
        return presenter
    }

    override fun getTitleResourceId(): Int {
        return R.string.add_operator_title
    }

    /**
     * When the fragment has no activity, neither the snackbar nor the back navigation happens.
     */
    override fun showOperatorsUpdated() {
        val hostActivity = activity
        if(hostActivity != null) {
            showSnackbar(hostActivity.getString(R.string.add_operator_success))
            hostActivity.onBackPressed()
        }
    }

    /**
     * Items follow the enum's declaration order, so the first constant is the spinner's initial
     * selection.
     */
    private fun setupPrivilegeSpinner() {
        binding!!.spinner.adapter = PrivilegeSpinnerAdapter(
                requireContext(), PrivilegeLevel.values().toList())
    }

    private fun setupClickListeners() {
        binding!!.firstButton.setOnClickListener {
            presenter!!.validate()
        }
        // The second button cancels by acting as a back press.
        binding!!.secondButton.setOnClickListener {
            activity?.onBackPressed()
        }
    }
}
