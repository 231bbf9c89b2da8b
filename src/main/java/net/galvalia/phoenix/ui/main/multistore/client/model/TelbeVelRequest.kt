/*
 * Builds the request body for the telbeVel call. The session and request reference go to
 * BaseRequest, along with the child account, amount and pin.
 */
package net.galvalia.phoenix.ui.main.multistore.client.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import net.galvalia.phoenix.data.remote.model.BaseRequest
import net.galvalia.phoenix.data.storage.auth.dto.Session

@Keep
data class TelbeVelRequest(
    @Transient var session: Session,
    @Transient var requestRef: String,
    @SerializedName("child_account") val accountNumber: String,
    @SerializedName("amount") val amount: String,
    @SerializedName("pin") val pin: String

) : BaseRequest(session, requestRef) {
    /**
     * Fields go out as session, requestRef, accountNumber, amount and pin, and CREATOR reads the
     * same five in that order, so adding a field means changing both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        session.writeToParcel(dest, flags)
        dest.writeString(requestRef)
        dest.writeString(accountNumber)
        dest.writeString(amount)
        dest.writeString(pin)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<TelbeVelRequest> {
            override fun createFromParcel(parcel: Parcel) = TelbeVelRequest(
                Session.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )


            override fun newArray(size: Int): Array<TelbeVelRequest?> = arrayOfNulls(size)
        }
    }
}
