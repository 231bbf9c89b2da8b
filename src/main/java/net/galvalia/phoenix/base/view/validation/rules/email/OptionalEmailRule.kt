/*
 * Saripaar rule for the OptionalEmail annotation that accepts a blank field and otherwise defers
 * to EmailValidator.
 */
package net.galvalia.phoenix.base.view.validation.rules.email

import android.text.TextUtils
import com.mobsandgeeks.saripaar.AnnotationRule
import commons.validator.routines.EmailValidator

open class OptionalEmailRule protected constructor(optionalEmail: OptionalEmail) :
        AnnotationRule<OptionalEmail, String>(optionalEmail) {

    override fun isValid(email: String?): Boolean {

        // Null or empty input passes, which makes the field optional; allowLocal from the
        // annotation decides whether local addresses count.
        if (TextUtils.isEmpty(email))
            return true

        val emailValidator = EmailValidator.getInstance(mRuleAnnotation.allowLocal)
        return emailValidator.isValid(email)
    }
}
