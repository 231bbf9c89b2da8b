/*
 * Checks that a text field's trimmed length lies between a FieldConfig's min and max, skipping the
 * check when the config is unlimited or not length limited. isValid records the outcome in a field
 * that getMessage reads later, so the message depends on the last isValid call.
 */
package app.validation3

import android.content.Context
import android.text.TextUtils
import com.google.android.material.textfield.TextInputEditText
import com.mobsandgeeks.saripaar.QuickRule
import app.validation2.FieldConfig
import net.galvalia.phoenix.R

class EditTextLengthRule(private val validationParams: FieldConfig) : QuickRule<TextInputEditText>() {
    /**
     * Set only by checkLength, so a null view or a skipped check leaves it as it was.
     */
    private var valid = true

    private fun buildLengthMessage(context: Context, requiredMinLength: Int, requiredMaxLength: Int): String {
        val message = StringBuilder()
        // Equal bounds give one exact-length sentence: 6 and 6 give the exact-value text followed
        // by " 6 character(s).". Otherwise the min and max texts sit on two lines.
        if (requiredMinLength == requiredMaxLength) {
            message.append(context.resources.getString(R.string.general_exact_value_allowed))
            message.append(" ").append(requiredMinLength).append(" ")
                    .append("character(s).")
        } else {
            message.append(context.resources.getString(R.string.general_min_length_value_allowed))
            message.append(" ").append(requiredMinLength).append("\n")
            message.append(context.resources.getString(R.string.general_max_length_value_allowed))
            message.append(" ").append(requiredMaxLength)
        }
        return message.toString()
    }

    private fun checkLength(stringValue: String, txtMinValue: Int, txtMaxValue: Int): Boolean {
        // Leading and trailing whitespace is not counted: with bounds 3 and 10, "  ab  " has a
        // trimmed length of 2 and fails.
        valid = (TextUtils.getTrimmedLength(stringValue) >= txtMinValue
                && TextUtils.getTrimmedLength(stringValue) <= txtMaxValue)
        return valid
    }

    override fun isValid(view: TextInputEditText?): Boolean {
        return if (view == null) {
            false
        } else {
            val value = view.text.toString()
            //If unlimted or is not length limited do nothing
            if (validationParams.isUnlimited() || !validationParams.isLengthLimited()) {
                true
            } else {
                checkLength(value, validationParams.minLength, validationParams.maxLength)
            }
        }
    }

    override fun getMessage(context: Context): String {
        return if (!valid) {
            buildLengthMessage(context, validationParams.minLength, validationParams.maxLength)
        } else {
            ""
        }
    }
}
