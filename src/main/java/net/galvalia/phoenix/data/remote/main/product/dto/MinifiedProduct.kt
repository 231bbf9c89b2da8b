/*
 * Carries a compact product record that is either read by Gson from single-letter keys or built
 * from an AlreLiaResponse. The record holds an id, a description and an optional list of string
 * maps. Parceling writes a presence flag before the nullable list, then each map's size followed
 * by its key/value pairs. createFromParcel consumes the same sequence, so both sides must change
 * together.
 */
package net.galvalia.phoenix.data.remote.main.product.dto

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import net.galvalia.phoenix.data.remote.main.product.model.response.Parameter
import net.galvalia.phoenix.data.remote.main.product.model.response.AlreLiaResponse

@Keep
data class MinifiedProduct(
    @SerializedName("i") val productId: String,
    @SerializedName("d") val description: String,
    @SerializedName("p") val autoCompleteValues: List<Map<String, String>>?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(productId)
            writeString(description)
            // 0 marks a null list and 1 a present one; the reader checks this flag before it reads
            // any list size.
            if (autoCompleteValues == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(autoCompleteValues.size)
                autoCompleteValues.forEach { map ->
                    writeInt(map.size)
                    map.forEach { entry ->
                        writeString(entry.key)
                        writeString(entry.value)
                    }
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MinifiedProduct> = object : Parcelable.Creator<MinifiedProduct> {
            override fun createFromParcel(parcel: Parcel): MinifiedProduct {

                return MinifiedProduct(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        MutableList(parcel.readInt()) {
                            mutableMapOf<String, String>().apply {
                                // The range bound is read once, so it is the map size; each
                                // iteration then reads one key string and one value string.
                                for (i in 0 until parcel.readInt()) {
                                    put(parcel.readString(), parcel.readString())
                                }
                            }
                        }
                    }

                )
            }

            override fun newArray(size: Int): Array<MinifiedProduct?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun from(response: AlreLiaResponse): MinifiedProduct {
            return fromResponse(response)
        }

        /**
         * Turns the parameters into one map keyed by 1-based position. For example, parameters [a,
         * null] give {"1" to a's value, "2" to ""}, because a null parameter yields an empty
         * string.
         */
        fun fromResponse(response: AlreLiaResponse): MinifiedProduct {
            // Parameter values keyed by their 1-based position
            val autoCompleteParams = if (response.parameters != null) {
                response.parameters!!.mapIndexed { index: Int, parameter: Parameter? ->
                    (index + 1).toString() to parameter?.value.orEmpty()
                }.toMap()
            } else {
                emptyMap()
            }
            // The result always holds exactly one map, which is empty when parameters is null; a
            // null viewDescription becomes an empty string.
            return MinifiedProduct(
                response.productId.toString(),
                response.viewDescription ?: "",
                listOf(autoCompleteParams)
            )
        }
    }
}
