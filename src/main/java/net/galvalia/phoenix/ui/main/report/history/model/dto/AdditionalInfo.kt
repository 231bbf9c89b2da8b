/*
 * Holds three optional strings, reference, company and status, that Gson fills from matching JSON
 * keys, and copies them through an Android Parcel. writeToParcel and AdditionalInfoCreator handle
 * the three strings in the same fixed order, and nulls pass through both sides unchanged.
 */
package net.galvalia.phoenix.ui.main.report.history.model.dto

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class AdditionalInfo(
    @field:SerializedName("reference")
    val reference: String?,
    @field:SerializedName("company")
    val company: String?,
    @field:SerializedName("status")
    val status: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(reference)
        writeString(company)
        writeString(status)
    }

    class AdditionalInfoCreator : Parcelable.Creator<AdditionalInfo> {
        override fun createFromParcel(parcel: Parcel): AdditionalInfo = with(parcel) {
            // Kotlin evaluates the arguments left to right, so the three reads land in reference,
            // company and status in the order they were written.
            AdditionalInfo(readString(), readString(), readString())
        }

        override fun newArray(size: Int): Array<AdditionalInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdditionalInfo> = AdditionalInfoCreator()
    }
}
