/*
 * ApiResponseException subtype whose message is always "Invalid user credentials", keeping the
 * BaseResponse for details.
 */
package net.galvalia.phoenix.common.exception

import androidx.annotation.Keep
import net.galvalia.phoenix.data.remote.model.BaseResponse

@Keep
open class UnauthorizedException(response: BaseResponse) : ApiResponseException(response) {

    override val message: String
        get() = "Invalid user credentials"

}
