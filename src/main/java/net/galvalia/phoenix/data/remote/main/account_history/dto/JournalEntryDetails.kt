/*
 * Holds the detail fields of one journal entry as strings. Gson fills them from JSON through the
 * SerializedName keys, and the class is passed between Android components as a Parcelable.
 * writeToParcel writes the eleven fields in constructor order, and CREATOR reads them back in that
 * same order, so the two lists must change together. Every field defaults to an empty string, so
 * an instance built with no arguments writes only empty strings.
 */
package net.galvalia.phoenix.data.remote.main.account_history.dto

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking tools from renaming or removing the class. The reflective Gson mapping and
 * Android's lookup of CREATOR by name both depend on those names.
 */
@Keep
class JournalEntryDetails(
    @SerializedName("receipt")
    var receipt: String = "",
    @SerializedName("original_datetime")
    var originalDatetime: String = "",
    @SerializedName("originating_account")
    var originatingAccount: String = "",
    @SerializedName("destination_account")
    var destinationAccount: String = "",
    @SerializedName("reference")
    var reference: String = "",
    @SerializedName("payment_reference")
    var paymentReference: String = "",
    @SerializedName("transfer_comment")
    var transferComment: String = "",
    @SerializedName("customer_number")
    var customerNumber: String = "",
    @SerializedName("smartcard_number")
    var smartCardNumber: String = "",
    @SerializedName("company_name")
    var companyName: String = "",
    @SerializedName("fee")
    var fee: String = ""
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JournalEntryDetails> = object : Parcelable.Creator<JournalEntryDetails> {
            override fun createFromParcel(parcel: Parcel): JournalEntryDetails {
                // The arguments are positional, so the nth readString fills the nth constructor
                // parameter. The not-null assertion throws if a null string was written in that
                // slot.
                return JournalEntryDetails(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<JournalEntryDetails?> {
                return arrayOfNulls(size)
            }

        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(receipt)
            writeString(originalDatetime)
            writeString(originatingAccount)
            writeString(destinationAccount)
            writeString(reference)
            writeString(paymentReference)
            writeString(transferComment)
            writeString(customerNumber)
            writeString(smartCardNumber)
            writeString(companyName)
            writeString(fee)
        }
    }


}
