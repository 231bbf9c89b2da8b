/*
 * Callbacks for validation outcomes: one view passing, a list of failures, overall success and
 * reset.
 */
package app.validation2

import android.view.View
import app.ui.base.BaseView
import com.mobsandgeeks.saripaar.ValidationError

interface ValidationCallback : BaseView {
    fun onAllRulesPassed(view: View?)
    fun onValidationFailed(errors: MutableList<ValidationError>?)
    fun onValidationSucceeded()
    fun onValidationReset()
}
