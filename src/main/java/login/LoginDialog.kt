/*
 * Runs a login form shown as a dialog: it fills the username field from suggested or saved names,
 * tracks the loaded operator list, and on the login button copies the entered fields into
 * base-class properties before calling validateForm. Each programmatic username update runs with
 * suppressSearch raised, moves the cursor to the end and sets the field's check state from whether
 * the name is numeric. Username text, operator text and the username list are copied into
 * base-class fields before saving and written back on restore.
 */
package login

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import app.core.NavigationHelper
import app.databinding.LoginFormBinding2
import app.di.AppComponent
import app.ui.viewext.text

import com.google.android.material.textfield.TextInputEditText
import com.mobsandgeeks.saripaar.annotation.Password

import java.util.ArrayList


import app.login.BaseLoginFragment

import net.galvalia.phoenix.R
import net.galvalia.phoenix.data.remote.main.operator.dto.Operator

import util.text.TextFormatter

class LoginDialog : BaseLoginFragment<LoginFormBinding2>(R.layout.view_login_dialog) {

    /**
     * Saripaar checks this field for at least 4 characters, so it must be assigned in
     * onViewCreated before validation runs.
     */
    @Password(messageResId = R.string.login_validation_password, min = 4)
    private var passwordInput: TextInputEditText? = null

    private var message: String? = null

    override fun showUsernames(usernames: ArrayList<String>) {
        suppressSearch = true

        // An empty list leaves the current text untouched instead of clearing it.
        if (!usernames.isEmpty()) {
            binding!!.txtUsername.setText(usernames)
        }

        val usernameField = binding!!.txtUsername
        // Setting the selection to the text length places the cursor after the last character.
        usernameField.setSelection(usernameField.getText()!!.length)

        if (!TextUtils.isEmpty(usernames.firstOrNull())) {

            // A first entry that TextFormatter reports as numeric unchecks the field, any other
            // non-empty name checks it, and an empty or missing first entry also unchecks it.
            if (with(TextFormatter) { usernames.firstOrNull().isNumeric() }) usernameField.uncheck()
            else usernameField.check()

        } else {
            usernameField.uncheck()
        }

        suppressSearch = false
    }

    override fun initializeForm() {
        // restore the previously selected operator
        binding!!.txtOperator.setText(currentOperator)
    }

    override fun restoreUsername(savedUsername: String) {
        suppressSearch = true

        binding!!.txtUsername.textInputEditText!!.setText(savedUsername)

        val usernameField = binding!!.txtUsername
        usernameField.setSelection(usernameField.getText()!!.length)

        if (!TextUtils.isEmpty(savedUsername)) {
            if (with(TextFormatter) { savedUsername.isNumeric() }) usernameField.uncheck()
            else usernameField.check()
        } else usernameField.uncheck()

        suppressSearch = false

    }

    override fun navigateToMain() {
        // Both a successful login and a back press finish the host activity instead of moving to
        // another screen.
        activity?.finish()
    }

    fun setMessage(message: String?) {
        this.message = message
    }

    override fun onBackPressed(): Boolean {
        activity?.finish()

        // Returning true reports the back press as handled.
        return true
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        passwordInput = binding!!.edtPassword

        bindUsernameField(binding!!.txtUsername.textInputEditText!!)

        binding!!.btnLogin.setOnClickListener { onNextClicked(it) }

        binding!!.btnSelectOperator.setOnClickListener { onCancelClicked(it) }
    }

    override fun onOperatorsLoaded(operators: ArrayList<Operator>) {
        // a changed operator list invalidates the entered operator
        if (operatorList != null && operatorList != operators) binding!!.txtOperator.text?.clear()

        // The list is stored even when empty, so a later reload is compared with it.
        operatorList = operators

        // The operator container is hidden whenever no operators are loaded.
        binding!!.containerOperator.visibility = if (operators.isNotEmpty()) View.VISIBLE else View.GONE
    }

    override fun onViewReady(view: View) {
        super.onViewReady(view)
        // A null message leaves the title empty, so setMessage has to be called before the view is
        // ready.
        binding!!.txtTitle!!.text = message
    }

    override fun onConfigLoaded(component: AppComponent?) {
        component!!.navigator.inject(this)
    }

    override fun onValidationReset() {
        clearField(binding!!.txtUsername.textInputEditText)
        clearField(binding!!.edtPassword)
        binding!!.txtUsername.requestFocus()
    }

    private fun onNextClicked(view: View) {
        resetInputState()
        username = binding!!.txtUsername.textInputEditText.text()
        password = binding!!.edtPassword.text()
        // The operator field's text is what goes into accountNumber.
        accountNumber = binding!!.txtOperator.text()

        validateForm()
    }

    private fun onCancelClicked(view: View) {
        resetInputState()
        // The select-operator button routes here, resetting input state before operator selection
        // opens.
        setupOperatorSelection()
    }

    /**
     * Restore the view to its previous state
     */
    override fun onRestoreViewState(view: View, savedViewState: Bundle) {
        super.onRestoreViewState(view, savedViewState)
        // The cast requires usernameList to be an ArrayList or null.
        binding!!.txtUsername.setTextAndItems(currentUsername, usernameList as ArrayList<String>?)
    }

    /**
     * Save the state of the view
     */
    override fun onSaveViewState(view: View, outState: Bundle) {
        // These values are captured before super runs, so the base class saves the current field
        // contents.
        currentUsername = binding!!.txtUsername.getText().toString()
        currentOperator = binding!!.txtOperator.text.toString()
        usernameList = binding!!.txtUsername.itemList
        super.onSaveViewState(view, outState)

    }

}
