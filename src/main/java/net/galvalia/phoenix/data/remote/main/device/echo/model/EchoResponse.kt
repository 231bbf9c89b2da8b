package net.galvalia.phoenix.data.remote.main.device.echo.model

import androidx.annotation.Keep

import i7.c_2

/**
 * Holds the single message field of the echo-service reply.
 */
@Keep
data class EchoResponse(@c_2("message") val message: String)
