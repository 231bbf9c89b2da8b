/*
 * Carries an account balance and a list of journal entries returned by the account history call.
 * Parceling writes the balance, then the entry count, then each entry in list order, and CREATOR
 * reads them back in that layout.
 */
package net.galvalia.phoenix.data.remote.main.account_history.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import net.galvalia.phoenix.data.remote.main.account_history.dto.JournalEntry
import net.galvalia.phoenix.data.remote.model.BaseResponse

@Keep
data class AccountHistoryResponse(
    @SerializedName("balance")
    var balance: String,
    @SerializedName("journal_entries")
    var journalEntries: MutableList<JournalEntry>
): BaseResponse() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountHistoryResponse> = object : Parcelable.Creator<AccountHistoryResponse> {
            override fun createFromParcel(parcel: Parcel): AccountHistoryResponse {
                val balance = parcel.readString()
                // The count prefix tells the loop how many entries follow. With a count of 2, two
                // JournalEntry blocks are read one after another and appended in order, and a
                // count of 0 yields an empty list.
                val size = parcel.readInt()
                val journalEntries = mutableListOf<JournalEntry>()
                for (i in 0 until size) {
                    journalEntries.add(JournalEntry.CREATOR.createFromParcel(parcel))
                }
                return AccountHistoryResponse(
                    balance = balance!!,
                    journalEntries = journalEntries
                )
            }

            override fun newArray(size: Int): Array<AccountHistoryResponse?> {
                return arrayOfNulls(size)
            }

        }
    }
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(balance)
            writeInt(journalEntries.size)
            journalEntries.forEach {
                it.writeToParcel(out, flags)
            }
        }
    }
}
