/*
 * Session repository that also fetches the operator list and removes a single operator, each
 * returned as a reactive stream.
 */
package operator2

import io.reactivex.Flowable
import net.galvalia.phoenix.data.remote.main.operator.dto.Operator
import net.galvalia.phoenix.data.remote.main.operator.model.RemoveOperatorResponse
import session.SessionRepository

interface OperatorRepository : SessionRepository {
    fun getOperators(): Flowable<List<Operator>>
    fun removeOperator(operator: Operator): Flowable<RemoveOperatorResponse>
}
