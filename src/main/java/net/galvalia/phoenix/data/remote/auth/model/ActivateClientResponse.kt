/*
 * Holds the username returned when a client is activated, on top of BaseResponse. Android can pass
 * it between components as a Parcel.
 */
package net.galvalia.phoenix.data.remote.auth.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import net.galvalia.phoenix.data.remote.model.BaseResponse

@Keep
data class ActivateClientResponse(
        @field:SerializedName("username")
        val username: String

) : BaseResponse(),  Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(username)
    }

    companion object CREATOR : Parcelable.Creator<ActivateClientResponse> {
        override fun createFromParcel(parcel: Parcel): ActivateClientResponse {
            // Reads back the one string that writeToParcel wrote. The !! throws if that string was
            // null.
            return ActivateClientResponse(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ActivateClientResponse?> {
            return arrayOfNulls(size)
        }
    }

}
