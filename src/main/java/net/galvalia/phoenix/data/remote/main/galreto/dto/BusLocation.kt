/*
 * Carries one bus location parsed by Gson, and flattens it into a Parcel as id then description,
 * which BusLocationParcelCreator must read back in that same order.
 */
package net.galvalia.phoenix.data.remote.main.galreto.dto

import androidx.annotation.Keep

@Keep
data class BusLocation(

        @com.google.gson.annotations.SerializedName("location_id")
        var id: String = "",

        @com.google.gson.annotations.SerializedName("location_description")
        var description: String = ""

) : android.os.Parcelable {

    /**
     * Shows only the description, so BusLocation("7", "Central") renders as Central wherever it is
     * turned into text.
     */
    override fun toString(): String {
        return description
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: android.os.Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(description)
    }


    companion object {

        @kotlin.jvm.JvmField
        val CREATOR: android.os.Parcelable.Creator<BusLocation> = net.galvalia.phoenix.data.remote.main.galreto.dto.BusLocationParcelCreator()
    }
}
