/*
 * Carries a bus ticket payment request. Gson serializes only the product ID and booking reference,
 * because the session and request reference are @Transient and are handed to BaseRequest instead.
 * For Parcel transfer, writeToParcel writes the session and then three strings, and
 * createFromParcel reads them back in that same order.
 */
package net.galvalia.phoenix.data.remote.main.galreto.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import net.galvalia.phoenix.data.remote.model.BaseRequest
import net.galvalia.phoenix.data.storage.auth.dto.Session

@Keep
data class PayForBusTicketRequest(
        @Transient
        val session: Session,
        @Transient
        val requestRef: String,
        @SerializedName("product_id")
        val productId: String,
        @SerializedName("booking_reference")
        val bookingReference: String

): BaseRequest(session, requestRef) {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // This must come first, because createFromParcel rebuilds the session through
        // Session.CREATOR before it reads any of the strings.
        session.writeToParcel(out, flags)
        out.writeString(requestRef)
        out.writeString(productId)
        out.writeString(bookingReference)
    }

    companion object {
        @JvmField
        val CREATOR:Parcelable.Creator<PayForBusTicketRequest> = ParcelCreator()
    }

    class ParcelCreator: Parcelable.Creator<PayForBusTicketRequest> {
        override fun createFromParcel(`in`: Parcel): PayForBusTicketRequest {
            return PayForBusTicketRequest(
                    Session.CREATOR.createFromParcel(`in`),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString()
            )
        }

        override fun newArray(size: Int): Array<PayForBusTicketRequest?> {
            return arrayOfNulls(size)
        }

    }
}
