package net.galvalia.magstripe

import androidx.annotation.Keep

/**
 * Kept from code shrinking so the class and its members are not removed or renamed.
 */
@Keep
data class EncodedData(val track1: String, val track2: String, val track3: String, val meterNumber : String = "")
