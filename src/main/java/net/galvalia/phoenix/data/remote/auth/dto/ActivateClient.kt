/*
 * Request body pairing an activation code with a password, serialized by Gson as activation_code
 * and password.
 */
package net.galvalia.phoenix.data.remote.auth.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ActivateClient(
        @SerializedName("activation_code")
        val activationCode: String,
        @SerializedName("password")
        val password: String
)
