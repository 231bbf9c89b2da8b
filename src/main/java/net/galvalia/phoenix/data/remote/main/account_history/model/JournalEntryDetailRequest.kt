/*
 * Requests the details of a single journal entry for a product. The session and request reference
 * are passed to BaseRequest and kept out of the JSON body by Transient. The parcel layout is the
 * session block followed by three strings, read back in the same order.
 */
package net.galvalia.phoenix.data.remote.main.account_history.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import net.galvalia.phoenix.data.remote.model.BaseRequest
import net.galvalia.phoenix.data.storage.auth.dto.Session

@Keep
data class JournalEntryDetailRequest (
    @Transient val session: Session,
    @Transient val requestRef: String,

    @SerializedName("product_id")
    val productId: String,
    @SerializedName("journal_reference")
    val journalTypeDescription: String): BaseRequest(session, requestRef) {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JournalEntryDetailRequest> = object : Parcelable.Creator<JournalEntryDetailRequest> {
            override fun createFromParcel(parcel: Parcel): JournalEntryDetailRequest {
                // All three strings are asserted non-null on read, which holds for parcels written
                // here because the constructor types forbid null. The journalTypeDescription value
                // goes out under the JSON key journal_reference.
                return JournalEntryDetailRequest(
                    session = Session.CREATOR.createFromParcel(parcel),
                    requestRef = parcel.readString()!!,
                    productId = parcel.readString()!!,
                    journalTypeDescription = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<JournalEntryDetailRequest?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        session.writeToParcel(out, flags)
        out.writeString(requestRef)
        out.writeString(productId)
        out.writeString(journalTypeDescription)
    }
}
