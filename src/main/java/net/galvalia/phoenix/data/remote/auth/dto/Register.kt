/*
 * Registration request body serialized by Gson; some JSON keys differ from property names, e.g.
 * email is sent as email_address.
 */
package net.galvalia.phoenix.data.remote.auth.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * isSuperwallet is a String rather than a Boolean, so its JSON value is quoted text.
 */
@Keep
data class Register (
        @SerializedName("first_name")
        val firstName: String,
        @SerializedName("last_name")
        val lastName: String,
        @SerializedName("email_address")
        val email: String,
        @SerializedName("contact_number")
        val contactNumber: String,
        @SerializedName("channel")
        var channel: String,
        @SerializedName("serial_number")
        var serialNumber: String,
        @SerializedName("installer_code")
        var installerCode: String,
        @SerializedName("is_super_wallet")
        val isSuperwallet: String
)
