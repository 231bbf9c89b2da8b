/*
 * AddOperatorRequest asks the server to create an operator. Session and request reference go to
 * BaseRequest and are @Transient, so the Gson body carries only new_operator, operator_type and
 * new_password. For parceling, the session writes itself first and the three fields follow.
 */
package net.galvalia.phoenix.data.remote.main.operator.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import net.galvalia.phoenix.data.remote.model.BaseRequest
import net.galvalia.phoenix.data.storage.auth.dto.Session

@Keep
data class AddOperatorRequest(
        @Transient val session: Session,
        @Transient val requestRef: String,
        @SerializedName("new_operator") val username: String,
        @SerializedName("operator_type") val operatorType: Int,
        @SerializedName("new_password") val password: String
) : BaseRequest(session, requestRef) {
    /**
     * The order must match createFromParcel: session, requestRef, username, operatorType, then
     * password.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        session.writeToParcel(dest, flags)
        dest.writeString(requestRef)
        dest.writeString(username)
        dest.writeInt(operatorType)
        dest.writeString(password)
    }

    class ParcelCreator : Parcelable.Creator<AddOperatorRequest> {
        /**
         * The Session creator consumes its own part of the parcel first, which leaves the read
         * position at requestRef.
         */
        override fun createFromParcel(parcel: Parcel): AddOperatorRequest {
            return AddOperatorRequest(
                    Session.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AddOperatorRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddOperatorRequest> = ParcelCreator()
    }
}
