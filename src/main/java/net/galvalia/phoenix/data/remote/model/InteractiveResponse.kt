package net.galvalia.phoenix.data.remote.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Gson skips code and message because they are transient. The parcel still carries them, written
 * first so the creator can rebuild the base response.
 */
@Keep
data class InteractiveResponse(
        @Transient val code: String,
        @Transient val message: String,
        @SerializedName("data_entry_type") val dataEntryType: String,
        @SerializedName("data_type") val dataType: String,
        @SerializedName("data_caption") val dataCaption: String,
        @SerializedName("interactive_data_choices") val interactiveDataChoices: List<String>?,
        @SerializedName("data_reference_number") val dataReferenceNumber: String,
        @SerializedName("allow_scan") val allowScan: Boolean,
        @SerializedName("default_keypad") val defaultKeypad: String,
        @SerializedName("remember") val remember: Boolean,
        @SerializedName("min_length") val minLength: String,
        @SerializedName("max_length") val maxLength: String
) : BaseResponse(code, message) {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InteractiveResponse> = InteractiveResponseCreator()
    }

    class InteractiveResponseCreator : Parcelable.Creator<InteractiveResponse> {
        /**
         * The reads must follow the exact order of writeToParcel. readString()!! throws if a null
         * was written for any of the other non-null string fields; code and message fall back to
         * an empty string because Gson leaves them null.
         */
        override fun createFromParcel(inParcel: Parcel): InteractiveResponse {
            return InteractiveResponse(
                    inParcel.readString() ?: "", // code
                    inParcel.readString() ?: "", // message
                    inParcel.readString()!!, // dataEntryType
                    inParcel.readString()!!, // dataType
                    inParcel.readString()!!, // dataCaption
                    inParcel.createStringArrayList(), // interactiveDataChoices
                    inParcel.readString()!!, // dataReferenceNumber
                    inParcel.readInt() != 0, //allowScan, bool
                    inParcel.readString()!!, // defaultKeypad
                    inParcel.readInt() != 0, // remember, bool
                    inParcel.readString()!!, // minLength
                    inParcel.readString()!! // maxLength
            )
        }

        override fun newArray(size: Int): Array<InteractiveResponse?> {
            return Array(size) {null}
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)
        out.writeString(message)
        out.writeString(dataEntryType)
        out.writeString(dataType)
        out.writeString(dataCaption)
        // A null list is written as a length of -1, and createStringArrayList reads that back as
        // null.
        out.writeStringList(interactiveDataChoices)
        out.writeString(dataReferenceNumber)
        // Booleans travel as 1 or 0, and the reader treats any non-zero int as true.
        out.writeInt(if (allowScan) 1 else 0) //if true then 1
        out.writeString(defaultKeypad)
        out.writeInt(if (remember) 1 else 0) //if true then 1
        out.writeString(minLength)
        out.writeString(maxLength)
    }

}
