/*
 * Builds the history query body; session and requestRef are handed to BaseRequest and marked
 * transient, which Gson skips by default.
 */
package net.galvalia.phoenix.data.remote.main.report.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

import net.galvalia.phoenix.data.remote.model.BaseRequest
import net.galvalia.phoenix.data.storage.auth.dto.Session

import app.transaction2.TransactionType

@Keep
@Parcelize
data class TransactionHistoryRequest(
    @Transient
    val session: Session,
    @Transient
    val requestRef: String,

    @SerializedName("history_length")
    val historyLength: Int = 100,

    @SerializedName("transaction_type")
    val transactionType: Int?

) : BaseRequest(session, requestRef) {


    /**
     * Short form for every transaction type and 100 entries; the primary constructor's default is
     * a separate literal, so keep both equal when changing either.
     */
    constructor(session: Session, requestRef: String) :
            this(session, requestRef, DEFAULT_HISTORY_LENGTH, TransactionType.ALL.value)

    companion object {
        const val DEFAULT_HISTORY_LENGTH: Int = 100
    }


}
