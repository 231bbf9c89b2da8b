/*
 * Collects voucher responses for a request of amountRequested items and counts each one as it is
 * added. It reports success once at least one response has arrived, and getErrorAsString turns the
 * held error into text.
 */
package net.galvalia.phoenix.ui.main.product.voucher.model.dto

import android.text.TextUtils

import androidx.annotation.Keep

import net.galvalia.phoenix.common.exception.ApiResponseException

import voucher.VoucherResponse

@Keep
data class LorreTraResponse(
  val amountRequested: Int,
  var amountProcessed: Int = 0,
  val responses: MutableList<VoucherResponse> = mutableListOf(),
  var error: Throwable
) {
  fun addVoucherResponse(response: VoucherResponse) {
    responses.add(response)
    amountProcessed += 1
  }

  fun hasVoucherResponses() = responses.isNotEmpty()

  fun isSuccessful() = hasVoucherResponses()

  fun getErrorAsString(): String {
    var errorMessage = if (!TextUtils.isEmpty(error.message)) error.message.orEmpty() else ""

    // Local copy so the mutable property can be smart cast
    val currentError = error
    // An API error's own responseMessage, when not empty, replaces the throwable's message.
    if (currentError is ApiResponseException) {
      currentError.response.let {
        if (!TextUtils.isEmpty(it.responseMessage)) {
          errorMessage = it.responseMessage.orEmpty()
        }
      }
    }

    return errorMessage
  }
}
