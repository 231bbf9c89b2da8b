package net.galvalia.phoenix.data.remote.auth.dto

import androidx.annotation.Keep

import i7.c_2

/**
 * Carries an account number and its device notification token. Neither field may be null.
 */
@Keep
data class UpdateDeviceNotificationToken(
    @field:c_2("account_number")
        val accountNumber: String,
    @field:c_2("token")
    val token: String
)
