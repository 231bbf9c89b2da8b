/*
 * Collects a USSD code from an input field and dials it. The button asks the presenter to
 * validate, and the validation base class checks the NotEmpty field ussdInput. On success the
 * typed text goes to presenter.showError. showStatus dials through NavigationHelper, and a
 * SecurityException is logged and followed by showCategories.
 */
package app.ussd2

import android.view.View
import app.core.NavigationHelper
import app.databinding.UssdDialBaseBinding
import app.di.AppComponent
import app.errors.AppError
import app.errors.ErrorLogger
import app.validation2.BaseValidationFragment
import com.google.android.material.textfield.TextInputEditText
import com.mobsandgeeks.saripaar.annotation.NotEmpty
import contract.ContractListener
import contract.ContractView
import net.galvalia.phoenix.R
import presenter.BasePresenter

class ManualUssdCodeFragment : BaseValidationFragment<UssdDialBaseBinding>(R.layout.view_manual_ussd_code), ContractListener {
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Binds the annotated field to the real input so validation has a view to check before the
        // button is pressed.
        ussdInput = binding!!.input
        binding!!.button.setOnClickListener {
            presenter!!.validate()
        }
    }

    override fun showStatus(ussd: String) {
        // Returns without dialling when the fragment is not attached to an activity.
        val context = getActivity() ?: return
        try {
            NavigationHelper.dialNumber(context, ussd)
        } catch (e: SecurityException) {
            ErrorLogger.logError(AppError.GenericError(e))
            showCategories()
        }
    }

    override fun onConfigLoaded(component: AppComponent?) {
        component!!.navigator.inject(this)
    }

    @NotEmpty
    private var ussdInput: TextInputEditText? = null

    @JvmField
    var presenter: ContractView? = null

    override fun getPresenter(): BasePresenter<*, *>? {
        return presenter
    }

    /**
     * Intentionally empty, so nothing is cleared when validation resets.
     */
    override fun onValidationReset() {}

    override fun onValidationSucceeded() {
        presenter!!.showError(binding!!.input.text.toString())
    }

    override fun getTitleResourceId(): Int {
        return R.string.ussd_title
    }
}
