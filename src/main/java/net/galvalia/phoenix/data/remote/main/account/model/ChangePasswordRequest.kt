/*
 * Carries a password change for the account service. The two passwords go into the JSON body under
 * their serialized names, and the session, reference and username are transient, so Gson skips
 * them and passes them to BaseRequest instead. Parcelling writes all five values in a fixed order,
 * and the nested creator reads them back in that order.
 */
package net.galvalia.phoenix.data.remote.main.account.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import net.galvalia.phoenix.data.remote.model.BaseRequest
import net.galvalia.phoenix.data.storage.auth.dto.Session

@Keep
data class ChangePasswordRequest(
        @SerializedName("password")
        val currentPassword: String,
        @SerializedName("new_password")
        val newPassword: String,
        @Transient val session: Session,
        @Transient val requestRef: String,
        @Transient val username: String
): BaseRequest(session, requestRef, username) {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(currentPassword)
        out.writeString(newPassword)
        session.writeToParcel(out, flags)
        out.writeString(requestRef)
        out.writeString(username)
    }

    class ChangePasswordRequestCreator: Parcelable.Creator<ChangePasswordRequest> {
        /**
         * Reads two strings, then the session's own parcel data, then two more strings, matching
         * writeToParcel exactly. A change on one side must be mirrored on the other.
         */
        override fun createFromParcel(parcel: Parcel) =
                ChangePasswordRequest(
                        parcel.readString(),
                        parcel.readString(),
                        Session.CREATOR.createFromParcel(parcel),
                        parcel.readString(),
                        parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<ChangePasswordRequest>(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChangePasswordRequest> = ChangePasswordRequestCreator()
    }

}
