/*
 * Carries a ticket reservation request that Gson turns into a JSON body and that Android can pass
 * between components as a Parcelable. The session and request reference are marked transient, so
 * Gson leaves them out of the JSON, but they still go to BaseRequest and are written to the
 * parcel. writeToParcel and CREATOR.createFromParcel must visit the fields in the same order,
 * because a Parcel stores no field names.
 */
package net.galvalia.phoenix.data.remote.main.galreto.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import net.galvalia.phoenix.data.remote.main.galreto.dto.PassengerDetails
import net.galvalia.phoenix.data.remote.model.BaseRequest
import net.galvalia.phoenix.data.storage.auth.dto.Session

@Keep
data class ReserveTicketRequest(
    @Transient
    val session: Session,
    @Transient
    val requestRef: String,
    @SerializedName("product_id")
    val productId: String,
    @SerializedName("booking_reference")
    val bookingReference: String,
    @SerializedName("outbound_trip_id")
    val outboundTripId: Number,
    @SerializedName("inbound_trip_id")
    val inboundTripId: Number,
    @SerializedName("primary_email")
    val primaryEmail: String,
    @SerializedName("primary_contact_number")
    val primaryMobileNumber: String,
    @SerializedName("adults")
    val adults: List<PassengerDetails>,
    @SerializedName("children")
    val children: List<PassengerDetails>,
    @SerializedName("infants")
    val infants: List<PassengerDetails>
) : BaseRequest(session, requestRef) {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The session goes first, and its writer must put down exactly what Session.CREATOR reads
        // back at the start of createFromParcel.
        session.writeToParcel(parcel, flags)
        parcel.writeString(requestRef)
        parcel.writeString(productId)
        parcel.writeString(bookingReference)
        // The trip ids are typed as Number, so they go through Java serialization, which keeps the
        // concrete type for the cast on reading.
        parcel.writeSerializable(outboundTripId)
        parcel.writeSerializable(inboundTripId)
        parcel.writeString(primaryEmail)
        parcel.writeString(primaryMobileNumber)
        // Each passenger list is written as its size and then that many records. For 2 adults, no
        // children and 1 infant, the stream holds 2, two records, 0, 1 and one record.
        parcel.writeInt(adults.size)
        adults.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(children.size)
        children.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(infants.size)
        infants.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object CREATOR : Parcelable.Creator<ReserveTicketRequest> {
        /**
         * Reads the values back in the writer's order, and each readString()!! throws if a null
         * was written there.
         */
        override fun createFromParcel(parcel: Parcel): ReserveTicketRequest =
            ReserveTicketRequest(
                Session.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as Number,
                parcel.readSerializable() as Number,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt().let { count ->
                    ArrayList<PassengerDetails>(count).apply {
                        // The count read just before decides how many records are consumed, so a
                        // wrong count would shift every later field.
                        repeat(count) {
                            add(PassengerDetails.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readInt().let { count ->
                    ArrayList<PassengerDetails>(count).apply {
                        repeat(count) {
                            add(PassengerDetails.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readInt().let { count ->
                    ArrayList<PassengerDetails>(count).apply {
                        repeat(count) {
                            add(PassengerDetails.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )

        override fun newArray(size: Int): Array<ReserveTicketRequest?> = arrayOfNulls(size)
    }
}
