/*
 * Holds a bus trip search result decoded from JSON and passes it between Android components as a
 * Parcelable. Outbound trips are a required list and inbound trips an optional one, each with a
 * separate count field that is stored apart from the list size. writeToParcel and the CREATOR must
 * agree on one layout: three strings, Serializable counts, a length-prefixed outbound list and a
 * presence-flagged inbound list. Each trip uses its own Parcelable code for its part of the
 * stream.
 */
package net.galvalia.phoenix.data.remote.main.galreto.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import net.galvalia.phoenix.data.remote.main.galreto.dto.InBoundBusTrip
import net.galvalia.phoenix.data.remote.main.galreto.dto.OutBoundBusTrip
import net.galvalia.phoenix.data.remote.model.BaseResponse

@Keep
data class BusTripsResponse(
        @SerializedName("balance")
        var balance: String,
        @SerializedName("request_reference")
        var requestReference: String = "",
        @SerializedName("booking_reference")
        val bookingReference: String = "",
        @SerializedName("outbound_trip_count")
        val outboundTripCount: Number,
        @SerializedName("outbound_trip_details")
        val outboundTripDetails: List<OutBoundBusTrip>,
        @SerializedName("inbound_trip_count")
        val inboundTripCount: Number,
        @SerializedName("inbound_trip_details")
        val inboundTripDetails: List<InBoundBusTrip>?
) : BaseResponse() {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BusTripsResponse> {
            // Mirrors writeToParcel step by step, so reordering either side shifts every later
            // read.
            override fun createFromParcel(parcel: Parcel): BusTripsResponse {

                var balanceP: String = parcel.readString()
                val requestReferenceP: String = parcel.readString()
                val bookingReferenceP: String = parcel.readString()
                val outboundTripCountP: Number = parcel.readSerializable() as Number
                // The outbound size comes first and both sizes the ArrayList and bounds the loop,
                // so a size of 0 gives an empty list.
                val outboundTripDetailsCount: Int = parcel.readInt()
                val outboundTripDetailsP: MutableList<OutBoundBusTrip> = ArrayList<OutBoundBusTrip>(outboundTripDetailsCount)
                for (i in 0 until outboundTripDetailsCount) {
                    outboundTripDetailsP.add(OutBoundBusTrip.CREATOR.createFromParcel(parcel))
                }
                val inboundTripCountP: Number = parcel.readSerializable() as Number
                var inboundTripDetailsP: MutableList<InBoundBusTrip>?
                val isPresentInboundTripDetails: Int = parcel.readInt()
                // A flag of 0 means the list was null, and otherwise the size and trips follow. An
                // empty list is written as 1 then 0, so null and empty stay distinct after the
                // round trip.
                if (isPresentInboundTripDetails != 0) {
                    val inboundTripDetailsCount: Int = parcel.readInt()
                    inboundTripDetailsP = ArrayList<InBoundBusTrip>(inboundTripDetailsCount)
                    for (i in 0 until inboundTripDetailsCount) {
                        inboundTripDetailsP.add(InBoundBusTrip.CREATOR.createFromParcel(parcel))
                    }
                } else
                    inboundTripDetailsP = null
                return BusTripsResponse(
                        balanceP,
                        requestReferenceP,
                        bookingReferenceP,
                        outboundTripCountP,
                        outboundTripDetailsP,
                        inboundTripCountP,
                        inboundTripDetailsP
                )
            }

            override fun newArray(size: Int): Array<BusTripsResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override
    fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(balance)
        out.writeString(requestReference)
        out.writeString(bookingReference)
        out.writeSerializable(outboundTripCount)
        out.writeInt(outboundTripDetails.size)
        for (e in outboundTripDetails) {
            e.writeToParcel(out, flags)
        }
        out.writeSerializable(inboundTripCount)
        // Writes the same flag the CREATOR checks, with 0 for null and 1 followed by the size and
        // each trip.
        if (inboundTripDetails == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(inboundTripDetails.size)
            for (e in inboundTripDetails) {
                e.writeToParcel(out, flags)
            }
        }
    }
}
