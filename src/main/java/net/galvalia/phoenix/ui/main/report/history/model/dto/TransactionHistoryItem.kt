/*
 * Holds one transaction history entry, five required strings plus an optional AdditionalInfo,
 * filled by Gson from snake_case JSON keys and passed between Android components as a Parcelable.
 * writeToParcel writes the five strings, then an int flag, then the nested AdditionalInfo fields
 * inline in the same parcel. TransactionHistoryItemCreator reads them back in that order and hands
 * the parcel to AdditionalInfo.CREATOR only when the flag is set.
 */
package net.galvalia.phoenix.ui.main.report.history.model.dto

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class TransactionHistoryItem(
    @field:SerializedName("date")
    val date: String,
    @field:SerializedName("amount")
    val amount: String,
    @field:SerializedName("request_reference")
    val requestReference: String,
    @field:SerializedName("description")
    val description: String,
    @field:SerializedName("transaction_id")
    val transactionId: String,
    @field:SerializedName("additional_info")
    val additionalInfo: AdditionalInfo?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(date)
        writeString(amount)
        writeString(requestReference)
        writeString(description)
        writeString(transactionId)
        // The flag tells the reader whether nested fields follow: a null additionalInfo writes
        // just 0, while a present one writes 1 followed by its three strings.
        if (additionalInfo == null) {
            writeInt(0)
        } else {
            writeInt(1)
            additionalInfo.writeToParcel(out, flags)
        }
    }

    class TransactionHistoryItemCreator : Parcelable.Creator<TransactionHistoryItem> {

        override fun createFromParcel(parcel: Parcel): TransactionHistoryItem = with(parcel) {
            // Each not-null assertion throws on a null string; the last argument reads the flag,
            // then lets AdditionalInfo.CREATOR continue from the parcel's current position.
            TransactionHistoryItem(
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                if (readInt() == 0) null else AdditionalInfo.CREATOR.createFromParcel(this)
            )
        }

        override fun newArray(size: Int): Array<TransactionHistoryItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionHistoryItem> = TransactionHistoryItemCreator()
    }
}
