/*
 * Holds the server's reply to a bus ticket payment confirmation, with Gson mapping JSON keys onto
 * its two string fields. It can also travel between Android components as a Parcelable.
 * writeToParcel and ParcelCreator must agree on field order: balance first, then the request
 * reference.
 */
package net.galvalia.phoenix.data.remote.main.galreto.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import net.galvalia.phoenix.data.remote.model.BaseResponse

@Keep
data class PayForBusTicketConfirmResponse(
        @SerializedName("balance")
        var balance: String,
        @SerializedName("request_reference")
        var requestReference: String = ""
): BaseResponse() {
        override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(balance)
                out.writeString(requestReference)
        }

        companion object {
                @JvmField
                val CREATOR:Parcelable.Creator<PayForBusTicketConfirmResponse> =
                        ParcelCreator()
        }
        class ParcelCreator: Parcelable.Creator<PayForBusTicketConfirmResponse> {
                override fun createFromParcel(`in`: Parcel): PayForBusTicketConfirmResponse {
                        return PayForBusTicketConfirmResponse(
                                `in`.readString(),
                                `in`.readString()
                                )
                }

                override fun newArray(size: Int): Array<PayForBusTicketConfirmResponse?> {
                        return arrayOfNulls(size)
                }

        }
}
