/*
 * Gives data-binding fragments shared handling for form validation. Results arrive through the
 * ValidationCallback methods, and each error is written into, or cleared from, the TextInputLayout
 * that wraps the field. For a TextNumberToggleEditText the inner textInputEditText is used, since
 * that is the view nested in the layout.
 */
package app.validation2

import android.text.TextUtils
import android.view.View
import android.widget.AutoCompleteTextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.databinding.ViewDataBinding
import app.errors.AppError
import app.errors.ErrorLogger
import app.ui.base.BaseFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.mobsandgeeks.saripaar.ValidationError
import net.galvalia.phoenix.common.widget.TextNumberToggleEditText

abstract class BaseValidationFragment<T : ViewDataBinding>(layoutId: Int) : BaseFragment<T>(layoutId), ValidationCallback {

    /**
     * Empties the text, then clears the error, which also turns error display off.
     */
    open fun clearField(view: View?) {
        //Clear the field
        when (view) {
            is TextNumberToggleEditText -> view.textInputEditText!!.setText("")
            is AppCompatEditText -> view.setText("")
            is AutoCompleteTextView -> view.setText("")
        }

        //Clear the error
        setFieldError(if (view is TextNumberToggleEditText) view.textInputEditText else view, "")
    }

    open fun setFieldError(view: View?, errorMessage: String?) {
        val inputLayout = findInputLayout(view)
        if (inputLayout != null) {
            inputLayout.error = errorMessage
            // A null or empty message also disables the error, so passing "" clears it fully.
            inputLayout.isErrorEnabled = !TextUtils.isEmpty(errorMessage)
        }
    }

    open fun findInputLayout(view: View?): TextInputLayout? {
        try {
            // Expects the field two levels below a TextInputLayout; any other nesting, a null view
            // or a missing parent is logged and yields null, and setFieldError then does nothing.
            return view!!.parent.parent as TextInputLayout
        } catch (cce: ClassCastException) {
            ErrorLogger.logError(AppError.GenericError(cce))
            return null
        } catch (cce: NullPointerException) {
            ErrorLogger.logError(AppError.GenericError(cce))
            return null
        }
    }

    override fun onAllRulesPassed(view: View?) {
        // Clears the error only for these three kinds of views; others keep any error shown.
        when (view) {
            is TextNumberToggleEditText -> {
                setFieldError(view.textInputEditText, "")
            }
            is TextInputEditText -> {
                setFieldError(view, "")
            }
            is AutoCompleteTextView -> {
                setFieldError(view, "")
            }
        }
    }

    override fun onValidationFailed(errors: MutableList<ValidationError>?) {
        // errors must be non-null; each error goes to its own field, and a view of any other type
        // gets a snackbar, one per error.
        errors!!.forEach {
            val view = it.view
            val errorMessage = it.getCollatedErrorMessage(activity)

            //Set the error text
            when (view) {
                is TextNumberToggleEditText -> {
                    setFieldError(view.textInputEditText, errorMessage)
                }
                is AppCompatEditText -> {
                    setFieldError(view, errorMessage)
                }
                is AutoCompleteTextView -> {
                    setFieldError(view, errorMessage)
                }
                else -> {
                    showSnackbar(errorMessage)
                }
            }
        }
    }
}
