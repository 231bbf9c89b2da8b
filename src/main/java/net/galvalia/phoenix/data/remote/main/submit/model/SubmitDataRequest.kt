/*
 * Carries a data submission. The product ID, reference number and payload become JSON fields,
 * while the @Transient session and request reference reach the body only through the BaseRequest
 * fields they fill. The class also round-trips through an Android Parcel, writing and reading the
 * same values in the same order.
 */
package net.galvalia.phoenix.data.remote.main.submit.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import net.galvalia.phoenix.data.remote.model.BaseRequest
import net.galvalia.phoenix.data.storage.auth.dto.Session

@Keep
data class SubmitDataRequest(
    @Transient val session: Session,
    @Transient val requestRef: String,
    @SerializedName("product_id") val productId: String,
    @SerializedName("data_reference_number") val dataReferenceNumber: String,
    @SerializedName("data") val data: String
) : BaseRequest(session = session, requestReference = requestRef) {

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        // The session goes first through its own writer, so createFromParcel must read it first
        // with Session.CREATOR. These writes and those reads have to change together.
        session.writeToParcel(parcel, flags)
        parcel.writeString(requestRef)
        parcel.writeString(productId)
        parcel.writeString(dataReferenceNumber)
        parcel.writeString(data)
    }

    companion object CREATOR : Parcelable.Creator<SubmitDataRequest> {
        override fun createFromParcel(parcel: Parcel): SubmitDataRequest {
            // The operator is not parcelled. Passing the restored session to the BaseRequest
            // constructor derives it again from the session's logged-in operator.
            return SubmitDataRequest(
                Session.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SubmitDataRequest?> {
            return arrayOfNulls(size)
        }
    }
}
