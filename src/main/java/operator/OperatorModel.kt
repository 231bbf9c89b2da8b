/*
 * Model contract that adds operators remotely, emitting the response through a Flowable, on top of
 * session repository access.
 */
package operator

import io.reactivex.Flowable
import net.galvalia.phoenix.data.remote.main.operator.dto.Operator
import net.galvalia.phoenix.data.remote.main.operator.model.AddOperatorResponse
import session.SessionRepository

interface OperatorModel : SessionRepository {
    fun addOperator(operator: Operator): Flowable<AddOperatorResponse>
}
