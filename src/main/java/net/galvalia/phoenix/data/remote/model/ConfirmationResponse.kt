/*
 * Extends the base response with a required confirmation number and optional confirmation_message
 * and image_to_display values. The @Transient code and message are passed up to BaseResponse,
 * which holds the response_code and response_message JSON fields. All five values are parcelled in
 * one fixed order.
 */
package net.galvalia.phoenix.data.remote.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ConfirmationResponse(
    @Transient val code: String,
    @Transient val message: String,
    @SerializedName("confirmation_number") val confirmationNumber: String,
    @SerializedName("confirmation_message") val confirmationMessage: String?,
    @SerializedName("image_to_display") val imageToDisplay: String?
) : BaseResponse(code, message) {

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        // Does not call the base writer, so code and message are written here as the first two
        // strings that createFromParcel reads back.
        parcel.writeString(code)
        parcel.writeString(message)
        parcel.writeString(confirmationNumber)
        parcel.writeString(confirmationMessage)
        parcel.writeString(imageToDisplay)
    }

    companion object CREATOR : Parcelable.Creator<ConfirmationResponse> {
        override fun createFromParcel(parcel: Parcel): ConfirmationResponse {
            // Code and message fall back to empty when absent; the final two reads allow null,
            // matching the nullable constructor parameters.
            return ConfirmationResponse(
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ConfirmationResponse?> {
            return arrayOfNulls(size)
        }
    }
}
