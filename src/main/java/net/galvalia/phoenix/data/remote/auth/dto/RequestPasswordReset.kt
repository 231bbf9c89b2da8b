/*
 * Request body carrying only a username, serialized by Gson under username.
 */
package net.galvalia.phoenix.data.remote.auth.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RequestPasswordReset(
        @SerializedName("username")
        val username: String
)
