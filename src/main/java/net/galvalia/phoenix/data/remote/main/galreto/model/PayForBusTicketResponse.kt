/*
 * Holds the server's reply to a bus ticket payment, mapped from JSON by Gson. It carries the
 * balance, cost, transaction and confirmation references, and a flag for whether receipt
 * confirmation is required. The property outboundTripDetails is filled from the JSON key "amount".
 * writeToParcel writes the seven fields in constructor order, and createFromParcel passes them
 * back positionally to the same constructor.
 */
package net.galvalia.phoenix.data.remote.main.galreto.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import net.galvalia.phoenix.data.remote.model.BaseResponse

@Keep
data class PayForBusTicketResponse(
    @SerializedName("balance")
    var balance: String?,
    @SerializedName("request_reference")
    var requestReference: String = "",
    @SerializedName("cost")
    val cost: String,
    @SerializedName("amount")
    val outboundTripDetails: String,
    @SerializedName("transaction_reference_str")
    val transaction_reference_str: String,
    @SerializedName("receipt_confirmation_required")
    val receiptConfirmationRequired: Boolean,
    @SerializedName("confirmation_number")
    val confirmationNumber: String
) : BaseResponse() {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(balance)
        out.writeString(requestReference)
        out.writeString(cost)
        out.writeString(outboundTripDetails)
        out.writeString(transaction_reference_str)
        // The flag is stored as an int, true as 1 and false as 0. Reading treats any nonzero value
        // as true, so a written 1 comes back as true.
        out.writeInt((if (receiptConfirmationRequired) 1 else 0))
        out.writeString(confirmationNumber)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayForBusTicketResponse> =
            ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<PayForBusTicketResponse> {
        override fun createFromParcel(`in`: Parcel): PayForBusTicketResponse { return PayForBusTicketResponse(
            `in`.readString(),
            `in`.readString(),
            `in`.readString(),
            `in`.readString(),
            `in`.readString(),
            `in`.readInt() != 0,
            `in`.readString()
        )
        }

        override fun newArray(size: Int): Array<PayForBusTicketResponse?> {
            return arrayOfNulls(size)
        }

    }
}
