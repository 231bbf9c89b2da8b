/*
 * Holds the bus locations reply. Gson fills balance, request_reference and the optional locations
 * list, and the Parcelable pair carries the object between Android components. writeToParcel and
 * createFromParcel share one layout, so any new field must be added to both at the same position.
 */
package net.galvalia.phoenix.data.remote.main.galreto.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import net.galvalia.phoenix.data.remote.main.galreto.dto.BusLocation
import net.galvalia.phoenix.data.remote.model.BaseResponse

/**
 * Response containing list of bus locations
 * [balance] is the balance
 * [locations] List of bus location objects
 * */
@Keep
data class BusLocationsResponse(
    @SerializedName("balance") var balance: String,
    @SerializedName("request_reference") var requestReference: String = "",
    @SerializedName("locations") val locations: List<BusLocation>?
) : BaseResponse() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BusLocationsResponse> = BusLocationsResponseCreator()
    }

    class BusLocationsResponseCreator : Parcelable.Creator<BusLocationsResponse> {

        override fun newArray(size: Int): Array<BusLocationsResponse?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): BusLocationsResponse {
            val balance = parcel.readString()!!
            val requestReference = parcel.readString()!!
            // A leading int records whether the list exists. 0 means null; any other value means a
            // count follows, then that many BusLocation records. For two locations the parcel
            // holds 1, 2, then both records, while a null list holds just 0.
            val locations: ArrayList<BusLocation>? =
                if (parcel.readInt() == 0)
                    null
                else {
                    val count = parcel.readInt()
                    ArrayList<BusLocation>(count).apply {
                        repeat(count) {
                            add(BusLocation.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            return BusLocationsResponse(balance, requestReference, locations)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(balance)
            writeString(requestReference)
            // Writes the presence flag that the creator checks. An empty list writes 1 and then 0,
            // so it comes back as an empty list rather than null.
            if (locations == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(locations.size)
                locations.forEach { it.writeToParcel(this, flags) }
            }
        }
    }

}
