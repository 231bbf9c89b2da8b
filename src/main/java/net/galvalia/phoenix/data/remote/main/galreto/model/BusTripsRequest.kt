/*
 * Models a bus trip search request that Gson sends as JSON and that Android can pass as a
 * Parcelable. The Transient session and request reference reach only BaseRequest and the Parcel,
 * while passenger counts, locations, dates and sort key become JSON fields. The CREATOR rebuilds
 * an instance by reading values in the exact order writeToParcel writes them.
 */
package net.galvalia.phoenix.data.remote.main.galreto.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import net.galvalia.phoenix.data.remote.model.BaseRequest
import net.galvalia.phoenix.data.storage.auth.dto.Session

@Keep
data class BusTripsRequest
/**
 * Gson skips Transient fields by default, so session and requestRef never appear in the JSON body,
 * and returnDate is the only field here that may be null.
 */
constructor(
        @Transient val session: Session,
        @Transient val requestRef: String,

        @SerializedName("product_id")
        val productId: String,
        @SerializedName("adults")
        val adults: Number,
        @SerializedName("children")
        val children: Number,
        @SerializedName("infants")
        val infants: Number,
        @SerializedName("departure_location")
        val departureLocation: String,
        @SerializedName("arrival_location")
        val arrivalLocation: String,
        @SerializedName("departure_date")
        val departureDate: String,
        @SerializedName("return_date")
        val returnDate: String?,
        @SerializedName("sort_by")
        val sortBy: String
) : BaseRequest(session, requestRef) {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BusTripsRequest> {

            // The three readSerializable results are cast back to Number, and reading in any other
            // order than writeToParcel would shift every later value.
            override fun createFromParcel(parcel: Parcel): BusTripsRequest {
                return BusTripsRequest(
                        Session.CREATOR.createFromParcel(parcel),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readSerializable() as Number,
                        parcel.readSerializable() as Number,
                        parcel.readSerializable() as Number,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<BusTripsRequest?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Counts use writeSerializable because Parcel has no method for Number, so a boxed Int or
    // Double comes back as the same type.
    override fun writeToParcel(out: Parcel, flags: Int) {
        session.writeToParcel(out, flags)
        out.writeString(requestRef)
        out.writeString(productId)
        out.writeSerializable(adults)
        out.writeSerializable(children)
        out.writeSerializable(infants)
        out.writeString(departureLocation)
        out.writeString(arrivalLocation)
        out.writeString(departureDate)
        out.writeString(returnDate)
        out.writeString(sortBy)
    }
}
