/*
 * Shows the login form for one operator and hands the entered credentials to
 * OperatorLoginPresenter. The operator comes from the constructor or is restored from saved view
 * state. updateOperatorViews then fills in the username and initials and switches between the
 * login and logout containers according to isOperatorLoggedIn. Tapping login runs validation; on
 * success the presenter receives the username and password, and onRequestCompleted marks the
 * operator logged in and redraws the views. Logout finishes the activity and opens the login
 * screen, and back delegates to the activity.
 */
package operator.login

import android.os.Bundle
import android.view.View
import app.bundlekey.OperatorBundleKey
import app.core.SessionHelper
import app.dashboard3.DashboardFragment
import app.databinding.LoginBinding
import app.di.AppComponent
import app.login5.OperatorLoginPresenter
import app.login5.OperatorLoginView
import app.validation2.BaseValidationFragment
import com.google.android.material.textfield.TextInputEditText
import com.mobsandgeeks.saripaar.annotation.Password
import net.galvalia.phoenix.R
import net.galvalia.phoenix.data.remote.main.operator.dto.Operator
import presenter.BasePresenter
import util.text.TextFormatter
import util.ViewUtils

class OperatorLoginFragment : BaseValidationFragment<LoginBinding>, OperatorLoginView {

    /**
     * Saripaar rejects passwords shorter than 4 characters with this message. The field is
     * assigned from the binding in onViewCreated, so it has no value before then.
     */
    @Password(min = 4, messageResId = R.string.login_operator_validation_password)
    private var passwordField: TextInputEditText? = null
    /**
     * Injected through appComponent.preferences in onConfigLoaded; while it is null, the safe
     * calls make login and validate do nothing.
     */
    var operatorLoginPresenter: OperatorLoginPresenter? = null

    private var operator: Operator? = null

    constructor() : super(R.layout.view_operator_login) {}

    constructor(operator: Operator?) : this() {
        this.operator = operator
    }

    override fun getPresenter(): BasePresenter<*, *>? {
        return operatorLoginPresenter
    }

    override fun onValidationSucceeded() {
        // If binding or the field is null, toString() on null yields the text "null", and that
        // text is passed on.
        val username = binding?.usernameText?.text.toString()
        val password = binding?.passwordInput?.text.toString()

        operatorLoginPresenter?.login(username, password)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        passwordField = binding?.passwordInput

        binding?.loginButton?.setOnClickListener{
            ViewUtils.hideKeyboard(it)
            operatorLoginPresenter?.validate()
        }

        binding?.logoutButton?.setOnClickListener {
            ViewUtils.hideKeyboard(it)
            val activity = activity
            if (activity != null) {
                activity.finish()
                SessionHelper.navigateToLogin(activity)
            }
        }

        binding?.backButton?.setOnClickListener {
            ViewUtils.hideKeyboard(it)
            activity ?: return@setOnClickListener
            val activity = activity
            activity?.onBackPressed()
        }
    }

    override fun onConfigLoaded(appComponent: AppComponent?) {
        appComponent?.preferences?.inject(this)
    }

    override fun showShortUsername() {
        binding?.shortUsernameText?.visibility = View.VISIBLE
    }

    override fun hideShortUsername() {
        binding?.shortUsernameText?.visibility = View.GONE
    }

    override fun onControllerCreated(view: View?) {
        super.onControllerCreated(view)
        updateOperatorViews()
    }

    fun updateOperatorViews() {
        binding?.usernameText?.setText(operator?.username)
        // An operator without a username gives getInitials an empty string instead of null.
        binding?.shortUsernameText?.setText(TextFormatter.getInitials(operator?.username ?: ""))
        passwordField?.text?.clear()
        passwordField?.requestFocus()
        // Only an explicit true shows the logout container; false or a null operator shows the
        // login form and button.
        if (operator?.isOperatorLoggedIn == true) {
            binding?.loginContainer?.visibility = View.GONE
            binding?.logoutContainer?.visibility = View.VISIBLE
            binding?.loginButton?.visibility = View.GONE
        } else {
            binding?.loginContainer?.visibility = View.VISIBLE
            binding?.loginButton?.visibility = View.VISIBLE
            binding?.logoutContainer?.visibility = View.GONE
        }
    }

    override fun onRestoreViewState(view: View, savedViewState: Bundle) {
        super.onRestoreViewState(view, savedViewState)
        // Replaces operator with the one onSaveViewState stored under the same key; if nothing was
        // stored there, operator becomes null.
        operator = savedViewState.getParcelable(OperatorBundleKey.OPERATOR.value)
    }

    override fun showOperatorLoggedIn() {
        val context = activity ?: return
        showSnackbar(context.getString(R.string.operator_login_logged_in))

        // Only when nested in a DashboardFragment does it also highlight a session; anywhere else,
        // only the snackbar appears.
        if (parentController is DashboardFragment) {
            (parentController as DashboardFragment?)?.highlightSession(1)
        }

    }

    override fun onRequestCompleted() {
        // Marks the local operator as logged in and redraws, which swaps the login form for the
        // logout container; with a null operator, the form stays.
        operator?.isOperatorLoggedIn = true
        updateOperatorViews()
    }

    override fun onValidationReset() {

    }

    override fun onSaveViewState(view: View, outState: Bundle) {
        // Written under the key that onRestoreViewState reads back.
        outState.putParcelable(OperatorBundleKey.OPERATOR.value, operator)
        super.onSaveViewState(view, outState)
    }
}
