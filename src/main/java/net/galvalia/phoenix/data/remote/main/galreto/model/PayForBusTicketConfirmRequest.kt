/*
 * Carries the product, booking reference and confirmation number needed to confirm payment for a
 * bus ticket as Gson JSON fields. The Transient session and request reference reach only
 * BaseRequest and the Parcel. writeToParcel and the CREATOR share one order: the Session's own
 * section, then four strings.
 */
package net.galvalia.phoenix.data.remote.main.galreto.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import net.galvalia.phoenix.data.remote.model.BaseRequest
import net.galvalia.phoenix.data.storage.auth.dto.Session

@Keep
data class PayForBusTicketConfirmRequest
constructor(
        @Transient val session: Session,
        @Transient val requestRef: String,

        @SerializedName("product_id")
        val productId: String,
        @SerializedName("booking_reference")
        val bookingReference: String,
        @SerializedName("confirmation_number")
        val confirmationNumber: String
) : BaseRequest(session, requestRef) {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PayForBusTicketConfirmRequest> {

            // Reads the Session through its CREATOR first, then requestRef, productId,
            // bookingReference and confirmationNumber. Swapping two writes without swapping the
            // matching reads would silently mix up these strings, since they all share one type.
            override fun createFromParcel(parcel: Parcel): PayForBusTicketConfirmRequest {
                return PayForBusTicketConfirmRequest(
                        Session.CREATOR.createFromParcel(parcel),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<PayForBusTicketConfirmRequest?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        session.writeToParcel(out, flags)
        out.writeString(requestRef)
        out.writeString(productId)
        out.writeString(bookingReference)
        out.writeString(confirmationNumber)
    }
}
