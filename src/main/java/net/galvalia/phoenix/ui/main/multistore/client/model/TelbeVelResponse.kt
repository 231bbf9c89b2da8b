/*
 * Holds the parsed telbeVel reply: a response code, message and balance from JSON, each null when
 * absent, plus an optional localeInfo. All of it is Parcelable for passing between components.
 */
package net.galvalia.phoenix.ui.main.multistore.client.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import net.galvalia.phoenix.data.remote.auth.model.login.LocaleInfo

@Keep
data class TelbeVelResponse(
    @SerializedName("response_code") val responseCode: String? = null,
    @SerializedName("response_message") val responseMsg: String? = null,
    @SerializedName("balance") val balance: String? = null,
    var localeInfo: LocaleInfo? = null

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(responseCode)
        writeString(responseMsg)
        writeString(balance)

        // A leading int flags localeInfo: 0 means null and nothing follows, while 1 means a
        // LocaleInfo parcel follows, which CREATOR reads only when the flag is non-zero.
        when (localeInfo) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                localeInfo!!.writeToParcel(dest, flags)
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<TelbeVelResponse> {
            override fun createFromParcel(parcel: Parcel) = TelbeVelResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                when (parcel.readInt()) {
                    0 -> null
                    else -> LocaleInfo.CREATOR.createFromParcel(parcel)
                }
            )

            override fun newArray(size: Int): Array<TelbeVelResponse?> = arrayOfNulls(size)
        }
    }

}
