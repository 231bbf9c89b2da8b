/*
 * Holds a bus trip summary parsed by Gson and parcels it as passenger count, departure place,
 * arrival place and departure date-time, the order BusTripSummaryParcelCreator reads them back.
 */
package net.galvalia.phoenix.data.remote.main.galreto.dto

import androidx.annotation.Keep

@Keep
data class BusTripSummary(
        @com.google.gson.annotations.SerializedName("total_passengers")
        var totalPassengers: Number?,

        @com.google.gson.annotations.SerializedName("departure_place")
        var departurePlace: String? = "",

        @com.google.gson.annotations.SerializedName("arrival_place")
        var arrivalPlace: String? = "",

        @com.google.gson.annotations.SerializedName("departure_date_time")
        var departureDateTime: String? = ""

) : android.os.Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: android.os.Parcel, flags: Int) {
        // The count goes in as a Serializable, so whatever Number subclass it holds, or null,
        // comes back and is cast to Number? by the creator.
        out.writeSerializable(totalPassengers)
        // These strings may be null and are written as-is, so they return null rather than empty.
        out.writeString(departurePlace)
        out.writeString(arrivalPlace)
        out.writeString(departureDateTime)
    }


    override fun toString(): String {
        return "BusTripSummary(totalPassengers=$totalPassengers, departurePlace=$departurePlace, arrivalPlace=$arrivalPlace, departureDateTime=$departureDateTime)"
    }


    companion object {
        @kotlin.jvm.JvmField
        val CREATOR: android.os.Parcelable.Creator<BusTripSummary> = BusTripSummaryParcelCreator()
    }


}
