/*
 * Login request body that Gson serializes under snake_case keys. When the caller omits them, the
 * client version, device name and OS version are read from AppConfig and PermissionDeviceInfo.
 */
package net.galvalia.phoenix.data.remote.auth.dto

import androidx.annotation.Keep
import app.core.AppConfig
import com.google.gson.annotations.SerializedName
import device.info.PermissionDeviceInfo

/**
 * Most fields are var so they can be filled after an empty instance is built; latitude, longitude
 * and pushToken are val and stay fixed.
 */
@Keep
data class Login (
        @SerializedName("username")
        var username: String,
        @SerializedName("operator")
        var operator: String,
        @SerializedName("password")
        var password: String,
        @SerializedName("serial_number")
        var serialNumber: String,
        @SerializedName("channel")
        var channel: String,
        @SerializedName("time_stamp")
        var timestamp: String,
        @SerializedName("latitude")
        val latitude: Double,
        @SerializedName("longitude")
        val longitude: Double,
        @SerializedName("client_version")
        var clientVersion: String = AppConfig.getVersionName(),
        @SerializedName("client_device_name")
        var clientDeviceName: String = PermissionDeviceInfo.getDeviceDescription(),
        @SerializedName("client_device_serial")
        var clientDeviceSerial: String,
        @SerializedName("client_os_version")
        var clientOsVersion: String = PermissionDeviceInfo.getOsVersion(),
        @SerializedName("previous_confirmation_number")
        var previousConfirmationNumber: String,
        @SerializedName("fcm_token")
        val pushToken: String
) {
    /**
     * Passes all fourteen arguments in order: every string is empty and both coordinates are 0.0.
     * Because they are passed explicitly, the version and device fields are also set to empty
     * instead of their defaults.
     */
    constructor(): this("",
            "",
            "",
            "",
            "",
            "",
            0.0,
            0.0,
            "",
            "",
            "",
            "",
            "",
            "")
}
