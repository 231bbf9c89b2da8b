/*
 * Carries an account number and a notification token, sent as JSON under the keys Gson maps.
 */
package net.galvalia.phoenix.data.remote.auth.dto

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class UpdateDeviceNotificationToken(
    @field:SerializedName("account_number")
        val accountNumber: String,
    @field:SerializedName("token")
    val token: String
)
