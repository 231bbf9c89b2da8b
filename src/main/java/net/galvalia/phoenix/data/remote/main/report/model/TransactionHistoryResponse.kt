/*
 * Wraps the history list returned by the server; Gson fills the ArrayList from
 * transaction_history_list, and Parcelize lets the whole reply be passed in a Bundle.
 */
package net.galvalia.phoenix.data.remote.main.report.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

import net.galvalia.phoenix.data.remote.model.BaseResponse
import net.galvalia.phoenix.ui.main.report.history.model.dto.TransactionHistoryItem

@Keep
@Parcelize
data class TransactionHistoryResponse(
    @SerializedName("transaction_history_list")
    val transactionHistoryList: ArrayList<TransactionHistoryItem>) : BaseResponse() {
}
