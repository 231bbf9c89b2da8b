/*
 * A distinct ApiResponseException type, so callers can catch this case separately and still read
 * the BaseResponse.
 */
package net.galvalia.phoenix.common.exception

import net.galvalia.phoenix.data.remote.model.BaseResponse

class TransactionInProgressException(response: BaseResponse)
        : ApiResponseException(response = response) {
}
