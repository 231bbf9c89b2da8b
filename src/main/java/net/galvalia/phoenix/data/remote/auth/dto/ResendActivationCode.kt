/*
 * Request body carrying one contact number, serialized by Gson as contact_number.
 */
package net.galvalia.phoenix.data.remote.auth.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResendActivationCode(
        @SerializedName("contact_number")
        val contactNumber: String
)
