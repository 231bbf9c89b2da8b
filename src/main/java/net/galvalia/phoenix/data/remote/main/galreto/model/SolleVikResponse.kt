/*
 * Holds the trip summary reply: balance, request reference, a required outbound summary, an
 * optional inbound summary and the total amount. The Parcel layout is balance, then reference,
 * then the outbound summary, then an int flag followed by the inbound summary when it is present,
 * then the amount as a Serializable. createFromParcel reads the fields back in that order.
 */
package net.galvalia.phoenix.data.remote.main.galreto.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import net.galvalia.phoenix.data.remote.main.galreto.dto.BusTripSummary
import net.galvalia.phoenix.data.remote.model.BaseResponse

/**
 * Summary details of outbound,inbound trips
 * and a total amount of the trip.
 * */
@Keep
data class SolleVikResponse(
    @SerializedName("balance") var balance: String,
    @SerializedName("request_reference") var requestReference: String = "",
    @SerializedName("outbound_trip_summary") val outboundTripSummary: BusTripSummary,
    @SerializedName("inbound_trip_summary") val inboundTripSummary: BusTripSummary?,
    @SerializedName("amount") val amount: Number
) : BaseResponse() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SolleVikResponse> = SolleVikResponseCreator()
    }

    class SolleVikResponseCreator : Parcelable.Creator<SolleVikResponse> {

        override fun newArray(size: Int): Array<SolleVikResponse?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): SolleVikResponse {
            // The int before the inbound summary decides whether it is present. 0 gives null and
            // skips the read; any other value means a BusTripSummary is read next.
            return SolleVikResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                BusTripSummary.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0)
                    null
                else
                    BusTripSummary.CREATOR.createFromParcel(parcel),
                parcel.readSerializable() as Number
            )
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(balance)
            writeString(requestReference)
            outboundTripSummary.writeToParcel(this, flags)
            // Without an inbound summary, only 0 is written, and the amount follows directly after
            // it.
            if (inboundTripSummary == null)
                writeInt(0)
            else {
                writeInt(1)
                inboundTripSummary.writeToParcel(this, flags)
            }
            this.writeSerializable(amount)
        }
    }
}
