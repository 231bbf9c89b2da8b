/*
 * Describes one page request for account history, sent as JSON with product, account, journal
 * type, paging and date filter fields. The session and request reference are handed to BaseRequest
 * and marked Transient, so Gson leaves them out of the JSON body while writeToParcel still carries
 * them. writeToParcel and CREATOR share one field order, which starts with the session's own
 * block.
 */
package net.galvalia.phoenix.data.remote.main.account_history.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import net.galvalia.phoenix.data.remote.model.BaseRequest
import net.galvalia.phoenix.data.storage.auth.dto.Session

@Keep
data class AccountHistoryRequest (
    @Transient val session: Session,
    @Transient val requestRef: String,

    @SerializedName("product_id")
    val productId: String,
    @SerializedName("linked_account_number")
    val accountNumber: String?,
    @SerializedName("journal_type_description")
    val journalTypeDescription: String?,
    @SerializedName("page_number")
    val pageNumber: Number?,
    @SerializedName("page_length")
    val pageLength: Number,
    @SerializedName("start_date")
    val startDate: String?,
    @SerializedName("end_date")
    val endDate: String?,
    @SerializedName("last_journal_reference")
    val lastJournalReference: String?
) : BaseRequest(session, requestRef) {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountHistoryRequest> = object : Parcelable.Creator<AccountHistoryRequest> {
            override fun createFromParcel(parcel: Parcel): AccountHistoryRequest {
                // Session.CREATOR must consume exactly the bytes that session.writeToParcel
                // produced, or every later read is shifted. Only requestRef and productId are
                // asserted non-null here, so the other strings may come back null.
                return AccountHistoryRequest(
                    session = Session.CREATOR.createFromParcel(parcel),
                    requestRef = parcel.readString()!!,
                    productId = parcel.readString()!!,
                    accountNumber = parcel.readString(),
                    journalTypeDescription = parcel.readString(),
                    pageNumber = parcel.readSerializable() as Number?,
                    pageLength = parcel.readSerializable() as Number,
                    startDate =  parcel.readString(),
                    endDate = parcel.readString(),
                    lastJournalReference = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<AccountHistoryRequest?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        session.writeToParcel(out, flags)
        out.writeString(requestRef)
        out.writeString(productId)
        out.writeString(accountNumber)
        out.writeString(journalTypeDescription)
        // Number is written as a Serializable object rather than a fixed int type. An Int or Long
        // page value therefore keeps its boxed class, and pageNumber may be null. The read side
        // casts each value back to Number.
        out.writeSerializable(pageNumber)
        out.writeSerializable(pageLength)
        out.writeString(startDate)
        out.writeString(endDate)
        out.writeString(lastJournalReference)
    }
}
