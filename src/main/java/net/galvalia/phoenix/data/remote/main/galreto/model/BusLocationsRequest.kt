/*
 * Builds the bus locations request body. Gson serializes only product_id from this class; session
 * and requestRef are passed to BaseRequest and marked transient, so they stay out of this class's
 * JSON. The Parcelable creator and writeToParcel must use the same field order, or the object will
 * not survive a Parcel round trip.
 */
package net.galvalia.phoenix.data.remote.main.galreto.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import net.galvalia.phoenix.data.remote.model.BaseRequest
import net.galvalia.phoenix.data.storage.auth.dto.Session

@Keep
data class BusLocationsRequest(
    @Transient val session: Session,
    @Transient val requestRef: String,
    @SerializedName("product_id") val productId: String
) : BaseRequest(session, requestRef) {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BusLocationsRequest> = BusLocationsRequestCreator()
    }

    class BusLocationsRequestCreator : Parcelable.Creator<BusLocationsRequest> {

        override fun newArray(size: Int): Array<BusLocationsRequest?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): BusLocationsRequest {
            // Reads fields in the order writeToParcel writes them: session, then requestRef, then
            // productId.
            return BusLocationsRequest(Session.CREATOR.createFromParcel(parcel), parcel.readString()!!, parcel.readString()!!)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        session.writeToParcel(out, flags)
        out.writeString(requestRef)
        out.writeString(productId)
    }

}
