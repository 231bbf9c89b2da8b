/*
 * Gson model for an echo reply that holds a single message string.
 */
package net.galvalia.phoenix.data.remote.main.device.echo.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class EchoResponse(@SerializedName("message") val message: String)
