package net.galvalia.phoenix.data.remote.main.device.echo.dto

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * The body posted to echo-service: the message the server sends back.
 */
@Keep
data class Echo(@SerializedName("message") val message: String)
