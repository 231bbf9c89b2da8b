/*
 * Carries a booking request: product, booking reference, and outbound and inbound trip ids.
 * Session and requestRef go to BaseRequest and are transient, so Gson leaves them out of this
 * class's JSON. Trip ids are typed as Number and travel through the Parcel as Serializable
 * objects, read back in the order they were written.
 */
package net.galvalia.phoenix.data.remote.main.galreto.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import net.galvalia.phoenix.data.remote.model.BaseRequest
import net.galvalia.phoenix.data.storage.auth.dto.Session

@Keep
data class SolleVikRequest(
    @Transient val session: Session,
    @Transient val requestRef: String,
    @SerializedName("product_id") val productId: String,
    @SerializedName("booking_reference") val bookingReference: String,
    @SerializedName("outbound_trip_id") val outboundTripId: Number,
    @SerializedName("inbound_trip_id") val inboundTripId: Number
) : BaseRequest(session, requestRef) {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SolleVikRequest> = SolleVikRequestCreator()
    }

    class SolleVikRequestCreator : Parcelable.Creator<SolleVikRequest> {

        override fun newArray(size: Int): Array<SolleVikRequest?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): SolleVikRequest {
            // Each readSerializable result is cast to Number, so the outbound id must be read
            // before the inbound id to match writeToParcel. A null value read there fails the
            // cast.
            return SolleVikRequest(
                Session.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as Number,
                parcel.readSerializable() as Number
            )
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        session.writeToParcel(out, flags)
        out.writeString(requestRef)
        out.writeString(productId)
        out.writeString(bookingReference)
        out.writeSerializable(outboundTripId)
        out.writeSerializable(inboundTripId)
    }
}
