/*
 * Holds an outbound trip id from JSON as a TripDetails that can be parcelled; only the id string
 * is written, and OutBoundBusTripParcelCreator rebuilds the trip from it.
 */
package net.galvalia.phoenix.data.remote.main.galreto.dto

import androidx.annotation.Keep
import app.model.TripDetails

@Keep
data class OutBoundBusTrip(

        @com.google.gson.annotations.SerializedName("outbound_trip_id")
        override var id: String = ""

) : TripDetails(), android.os.Parcelable {

    /**
     * Prints just the id, for example OutBoundBusTrip(id=42).
     */
    override fun toString(): String {
        return "OutBoundBusTrip(id=$id)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: android.os.Parcel, flags: Int) {
        out.writeString(id)
    }


    companion object {

        @kotlin.jvm.JvmField
        val CREATOR: android.os.Parcelable.Creator<OutBoundBusTrip> = OutBoundBusTripParcelCreator()
    }
}
