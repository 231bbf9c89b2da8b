/*
 * Carries the failing BaseResponse so handlers can read its details; the message is fixed text.
 */
package net.galvalia.phoenix.common.exception

import androidx.annotation.Keep
import net.galvalia.phoenix.data.remote.model.BaseResponse

@Keep
open class ApiResponseException(var response: BaseResponse): Exception(
        "An Exception occurred, see BaseResponse for more details."
)
