/*
 * Adds authorization of an operator, with an owner password, to session access, giving one
 * BaseResponse stream.
 */
package app.ticketing.contract

import io.reactivex.Flowable
import net.galvalia.phoenix.data.remote.main.operator.dto.Operator
import net.galvalia.phoenix.data.remote.model.BaseResponse
import session.SessionRepository

interface OperatorAuthModel : SessionRepository {

    fun authorizeOperator(operator: Operator, ownerPassword: String): Flowable<BaseResponse>
}
