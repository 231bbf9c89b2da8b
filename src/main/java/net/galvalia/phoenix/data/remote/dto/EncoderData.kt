package net.galvalia.phoenix.data.remote.dto

import androidx.annotation.Keep

import i7.c_2

@Keep
data class EncoderData(
        @c_2("track1") val track1: String,
        @c_2("track2") val track2: String,
        @c_2("track3") val track3: String,
        val meterNumber : String
)
