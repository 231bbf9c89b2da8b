/*
 * Declares the operator add and remove calls, each taking its request model and returning a Single
 * that emits one response or an error.
 */
package app.operator9

import io.reactivex.Single
import net.galvalia.phoenix.data.remote.main.operator.model.AddOperatorRequest
import net.galvalia.phoenix.data.remote.main.operator.model.AddOperatorResponse
import net.galvalia.phoenix.data.remote.main.operator.model.RemoveOperatorRequest
import net.galvalia.phoenix.data.remote.main.operator.model.RemoveOperatorResponse

interface OperatorApi {

    fun addOperator(addOperatorRequest: AddOperatorRequest): Single<AddOperatorResponse>
    fun removeOperator(removeOperatorRequest: RemoveOperatorRequest): Single<RemoveOperatorResponse>
}
