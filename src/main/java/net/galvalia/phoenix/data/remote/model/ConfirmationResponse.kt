package net.galvalia.phoenix.data.remote.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import i7.c_2

/**
 * Code and message are passed to BaseResponse as its response code and message.
 */
@Keep
data class ConfirmationResponse(
    @Transient val code: String,
    @Transient val message: String,
    @c_2("confirmation_number") val confirmationNumber: String,
    @c_2("confirmation_message") val confirmationMessage: String?,
    @c_2("image_to_display") val imageToDisplay: String?
) : BaseResponse(code, message) {

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        // Write order must match the read order below. Code, message and number are non-null; the
        // last two may be null.
        parcel.writeString(code)
        parcel.writeString(message)
        parcel.writeString(confirmationNumber)
        parcel.writeString(confirmationMessage)
        parcel.writeString(imageToDisplay)
    }

    companion object CREATOR : Parcelable.Creator<ConfirmationResponse> {
        override fun createFromParcel(parcel: Parcel): ConfirmationResponse {
            // Only the final two reads allow null, matching the nullable constructor parameters.
            return ConfirmationResponse(
                parcel.readString()!!,
                parcel.readString()!!,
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
