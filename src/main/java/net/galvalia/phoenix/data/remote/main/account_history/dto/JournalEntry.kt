/*
 * Represents one account-history journal row, parsed from JSON by its snake_case names and made
 * Parcelable so it can be passed between Android components. writeToParcel and JournalEntryCreator
 * form a pair: both handle the eleven fields in the same order, and the reversal flag is stored as
 * an int. Payment reference and metadata are the only nullable fields, and the amounts stay
 * strings.
 */
package net.galvalia.phoenix.data.remote.main.account_history.dto

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class JournalEntry(
        @SerializedName("journal_reference") var journalReference: String,
        @SerializedName("journal_time") var journalTime: String,
        @SerializedName("journal_type") var journalType: Int,
        @SerializedName("journal_type_description") var journalTypeDescription: String,
        @SerializedName("credit_amount") var creditAmount: String,
        @SerializedName("debit_amount") var debitAmount: String,
        @SerializedName("product_description") var productDescription: String,

        @SerializedName("payment_reference") var payment_reference: String?,

        @SerializedName("logo_url") var logoUrl: String,

        @SerializedName("meta_data") var metaData: String?,

        @SerializedName("reversal") var reversal: Boolean

) : Parcelable {

        /**
         * No file descriptors are written, so describeContents returns 0.
         */
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(journalReference)
                out.writeString(journalTime)
                out.writeInt(journalType)
                out.writeString(journalTypeDescription)
                out.writeString(creditAmount)
                out.writeString(debitAmount)
                out.writeString(productDescription)
                out.writeString(payment_reference)
                out.writeString(logoUrl)
                out.writeString(metaData)
                // The flag is encoded as 1 or 0, and createFromParcel turns any non-zero int back
                // into true.
                out.writeInt(if (reversal) 1 else 0)
        }

        class JournalEntryCreator: Parcelable.Creator<JournalEntry> {
                /**
                 * Arguments are read by position in writeToParcel's order. Adding a field on only
                 * one side would shift every later value into the wrong property.
                 */
                override fun createFromParcel(parcel: Parcel): JournalEntry {
                        return JournalEntry(
                              parcel.readString(),
                              parcel.readString(),
                              parcel.readInt(),
                              parcel.readString(),
                              parcel.readString(),
                              parcel.readString(),
                              parcel.readString(),
                              parcel.readString(),
                              parcel.readString(),
                              parcel.readString(),
                              parcel.readInt() != 0
                        )
                }

                /**
                 * Returns a null-filled array of the requested size for the framework to fill.
                 */
                override fun newArray(size: Int) = arrayOfNulls<JournalEntry>(size)

        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<JournalEntry> = JournalEntryCreator()
        }
}
