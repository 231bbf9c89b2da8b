/*
 * Builds the reprint query, naming a transaction by id and the session uuid it was made under,
 * while the caller's session goes to BaseRequest without being serialized here.
 */
package net.galvalia.phoenix.data.remote.main.report.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

import net.galvalia.phoenix.data.remote.model.BaseRequest
import net.galvalia.phoenix.data.storage.auth.dto.Session

@Keep
@Parcelize
data class TransactionReprintRequest(@Transient val session: Session,
                                     @Transient val requestRef: String,
                                     @SerializedName("transaction_id_to_query") val transactionId: String,
                                     @SerializedName("session_uuid_to_query") val sessionUuidToQuery: String
) : BaseRequest(session, requestRef) {
    /**
     * Copies the caller's uuid into the inherited sessionUuid on construction.
     */
    init {
        sessionUuid = session.sessionUuid
    }
}
