/*
 * Holds one journal entry's detail as Gson decodes it from the listed JSON keys, and lets it pass
 * through an Android Parcel. writeToParcel writes the fields in a fixed order and ParcelCreator
 * reads them back in that same order. The optional nested details object goes after an integer
 * presence flag. The companion CREATOR exposes the creator to the Parcelable machinery.
 */
package net.galvalia.phoenix.data.remote.main.account_history.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import net.galvalia.phoenix.data.remote.main.account_history.dto.JournalEntryDetails
import net.galvalia.phoenix.data.remote.model.BaseResponse

@Keep
data class JournalEntryDetailResponse(
        @SerializedName("balance")
        var balance: String,

        @SerializedName("journal_reference")
        var journalReference: String = "",

        @SerializedName("journal_time")
        var journalTime: String = "",

        @SerializedName("journal_type")
        var journalType: Int,

        @SerializedName("journal_type_description")
        var journalTypeDescription: String = "",

        @SerializedName("credit_amount")
        var creditAmount: String = "",

        @SerializedName("debit_amount")
        var debitAmount: String = "",

        @SerializedName("product_description")
        var productDescription: String = "",

        @SerializedName("logo_url")
        var logoUrl: String = "",

        @SerializedName("meta_data")
        var metaData: String?,

        @SerializedName("reversal")
        var reversal: Boolean,

        @SerializedName("detail")
        var details: JournalEntryDetails?) : BaseResponse() {

    /**
     * The write order must match the constructor argument order used in createFromParcel, or
     * values land in the wrong fields. The reversal flag is stored as 1 for true and 0 for false.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(balance)
        out.writeString(journalReference)
        out.writeString(journalTime)
        out.writeInt(journalType)
        out.writeString(journalTypeDescription)
        out.writeString(creditAmount)
        out.writeString(debitAmount)
        out.writeString(productDescription)
        out.writeString(logoUrl)
        out.writeString(metaData)
        out.writeInt(if (reversal) 1 else 0)
        // A presence flag comes before the nested object, so a null details writes only 0. The
        // reader then sees 0 and passes null without reading further.
        if (details == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            details!!.writeToParcel(out, flags)
        }
    }

    class ParcelCreator : Parcelable.Creator<JournalEntryDetailResponse> {
        override fun createFromParcel(parcel: Parcel): JournalEntryDetailResponse {
            // The nine non-null strings are read with !!, so a null string in the parcel throws
            // NullPointerException. Only metaData may come back null.
            val response = JournalEntryDetailResponse(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else JournalEntryDetails.CREATOR.createFromParcel(parcel))
            return response
        }

        /**
         * Returns an array of the given size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<JournalEntryDetailResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JournalEntryDetailResponse> = ParcelCreator()
    }
}
