/*
 * Request body pairing a reset code with a password, serialized as reset_code and password.
 */
package net.galvalia.phoenix.data.remote.auth.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResetPassword(
        @SerializedName("reset_code")
        val resetCode: String,
        @SerializedName("password")
        val password: String
)
