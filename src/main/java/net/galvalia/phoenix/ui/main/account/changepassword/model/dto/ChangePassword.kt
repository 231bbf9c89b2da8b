/*
 * Holds current and new password; @Keep keeps shrinkers from renaming it.
 */
package net.galvalia.phoenix.ui.main.account.changepassword.model.dto

import androidx.annotation.Keep

@Keep
data class ChangePassword(
    val currentPassword: String,
    val newPassword: String
)
