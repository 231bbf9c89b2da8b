/*
 * Holds three track strings under explicit JSON names and a meter number, which Gson serializes
 * under its property name.
 */
package net.galvalia.phoenix.data.remote.dto

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class EncoderData(
        @SerializedName("track1") val track1: String,
        @SerializedName("track2") val track2: String,
        @SerializedName("track3") val track3: String,
        val meterNumber : String
)
