/*
 * Lets a signed-in user change their password through three text fields checked by Saripaar rules.
 * The submit button asks the presenter to validate, and a passing validation builds a
 * ChangePassword from the current and new password text and hands it to the presenter. When the
 * presenter reports success, an alert is shown, and any result it emits opens AuthActivity with
 * the back stack cleared. The annotated fields only point at the binding's views and are set in
 * onViewCreated, so validation must not run before then. The presenter is filled in
 * onConfigLoaded.
 */
package app.changepassword2

import android.view.View
import app.changepassword.ChangePasswordPresenter
import app.changepassword.ChangePasswordView
import app.core.NavigationHelper
import app.databinding.ChangePasswordBaseBinding2
import app.di.AppComponent
import util.preventDoubleClick
import app.ui.viewext.text
import app.validation2.BaseValidationFragment
import com.google.android.material.textfield.TextInputEditText
import com.mobsandgeeks.saripaar.annotation.ConfirmPassword
import com.mobsandgeeks.saripaar.annotation.NotEmpty
import com.mobsandgeeks.saripaar.annotation.Password
import alert.RxAlertDialog
import javax.inject.Inject
import net.galvalia.phoenix.R
import net.galvalia.phoenix.ui.auth.AuthActivity
import net.galvalia.phoenix.ui.main.account.changepassword.model.dto.ChangePassword
import presenter.BasePresenter

class ChangePasswordFragment : BaseValidationFragment<ChangePasswordBaseBinding2>(R.layout.view_change_password), ChangePasswordView {

    @NotEmpty(messageResId = R.string.change_password_enter_current_password)
    private lateinit var currentPasswordField: TextInputEditText

    @Password(messageResId = R.string.change_password_enter_password, min = 4)
    private lateinit var newPasswordField: TextInputEditText

    @ConfirmPassword(messageResId = R.string.change_password_confirm_password)
    private lateinit var confirmPasswordField: TextInputEditText

    /**
     * JvmField exposes a plain field that member injection can set; it stays null until
     * onConfigLoaded runs, so the !! calls below throw if a click comes first.
     */
    @Inject
    @JvmField
    var changePasswordPresenter: ChangePasswordPresenter? = null

    override fun getPresenter(): BasePresenter<*, *>?
        = changePasswordPresenter

    override fun getTitleResourceId(): Int {
        return R.string.change_password_title
    }

    private fun onSubmitClicked(
        view: View
    ) {
        view.preventDoubleClick()
        changePasswordPresenter!!.validate()
    }

    override fun onValidationSucceeded() {
        // Text is read from the binding views, not the annotated aliases; the confirmation value
        // is never sent and only takes part in validation.
        val currentPassword = binding!!.txtCurrentPassword.text()
        val newPassword = binding!!.txtNewPassword.text()
        val changePassword = ChangePassword(currentPassword, newPassword)

        changePasswordPresenter!!.changePassword(changePassword)
    }

    override fun showPasswordChangeSuccess(message: String) {
            // If showAlert returns null, nothing is subscribed and no navigation happens.
            val disposable = showAlert(
                    requireActivity(),
                    resources!!.getString(R.string.change_password_success)
            )?.subscribe {
                onChangeSucceeded(it)
            }
            // Handing the subscription to addDisposable keeps a reference to it instead of
            // dropping it.
            addDisposable(disposable)
    }

    private fun onChangeSucceeded(result: RxAlertDialog.AlertResult) {
        // The alert result is not inspected, so every emitted result leads to AuthActivity.
        NavigationHelper.openActivityClearTop(requireActivity(), AuthActivity::class.java)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        binding!!.apply {
            // These lateinit aliases are what the validator reads; reading them before this point
            // throws UninitializedPropertyAccessException.
            currentPasswordField = txtCurrentPassword
            newPasswordField = txtNewPassword
            confirmPasswordField = txtConfirmNewPassword

            btnChangePassword.setOnClickListener { onSubmitClicked(it) }
        }
    }

    override fun onConfigLoaded(appComponent: AppComponent?) {
        // Uses the preferences injector because AppInjector has no overload for this fragment.
        appComponent!!.preferences.inject(this)
    }

    /**
     * Empties all three fields together, so the confirmation never outlives the password it has to
     * match.
     */
    override fun onValidationReset() {
        binding!!.apply {
            txtCurrentPassword.setText("")
            txtNewPassword.setText("")
            txtConfirmNewPassword.setText("")
        }
    }
}
