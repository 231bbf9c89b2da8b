/*
 * Holds the reply to a ticket reservation, which Gson maps from JSON by the SerializedName keys
 * and which Android can pass between components as a Parcelable. Only balance has no default, and
 * the three references default to empty strings.
 */
package net.galvalia.phoenix.data.remote.main.galreto.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import net.galvalia.phoenix.data.remote.model.BaseResponse

@Keep
data class ReserveTicketResponse(
    @SerializedName("balance")
    var balance: String,
    @SerializedName("request_reference")
    var requestReference: String = "",
    @SerializedName("outbound_booking_reference")
    val outboundBookingReference: String = "",
    @SerializedName("inbound_booking_reference")
    val inboundBookingReference: String = ""
) : BaseResponse() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The four strings are written in constructor order, because createFromParcel passes them
        // back positionally.
        parcel.writeString(balance)
        parcel.writeString(requestReference)
        parcel.writeString(outboundBookingReference)
        parcel.writeString(inboundBookingReference)
    }

    companion object CREATOR : Parcelable.Creator<ReserveTicketResponse> {
        override fun createFromParcel(parcel: Parcel): ReserveTicketResponse =
            ReserveTicketResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

        override fun newArray(size: Int): Array<ReserveTicketResponse?> = arrayOfNulls(size)
    }
}
