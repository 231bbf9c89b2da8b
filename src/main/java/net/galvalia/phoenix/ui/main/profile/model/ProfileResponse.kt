/*
 * Models the server reply used by both the fetch and the update calls, with Gson mapping the
 * snake_case keys. It parcels the reply with a presence flag ahead of the optional Profile.
 */
package net.galvalia.phoenix.ui.main.profile.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProfileResponse(
    @SerializedName("response_code")
    val responseCode: String,
    @SerializedName("response_message")
    val responseMessage: String? = null,
    @SerializedName("balance")
    val balance: String? = null,
    @SerializedName("profile_details")
    val profileDetails: Profile? = null
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileResponse> = ProfileResponseCreator()
    }

    /**
     * Only the exact code "0" counts as success, so "00", " 0" or any other code is a failure.
     */
    fun isSuccessful(): Boolean = responseCode == "0"

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(responseCode)
        out.writeString(responseMessage)
        out.writeString(balance)
        // A 1 or 0 int marks whether a Profile follows. For a null profileDetails only 0 is
        // written, and createFromParcel returns null without reading further.
        if (null == profileDetails) out.writeInt(0) else {
            out.writeInt(1)
            profileDetails.writeToParcel(out, flags)
        }
    }

    class ProfileResponseCreator : Parcelable.Creator<ProfileResponse> {
        override fun createFromParcel(parcel: Parcel): ProfileResponse {
            return ProfileResponse(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                if (0 == parcel.readInt()) null else Profile.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<ProfileResponse?> = arrayOfNulls(size)
    }
}
