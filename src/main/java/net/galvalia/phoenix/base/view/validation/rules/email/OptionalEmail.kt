package net.galvalia.phoenix.base.view.validation.rules.email

import com.mobsandgeeks.saripaar.annotation.ValidateUsing

/** Saripaar rule: an empty field passes, any other text must be an email address. */
@ValidateUsing(OptionalEmailRule::class)
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class OptionalEmail(
    val allowLocal: Boolean = false,
    val sequence: Int = -1,
    val messageResId: Int = -1,
    val message: String = "Invalid email"
)
