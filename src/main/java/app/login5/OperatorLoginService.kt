/*
 * Service contract that sends an Operator login request and also provides session access.
 */
package app.login5

import io.reactivex.Flowable
import net.galvalia.phoenix.data.remote.auth.model.LoginResponse
import net.galvalia.phoenix.data.remote.main.operator.dto.Operator
import session.SessionRepository

interface OperatorLoginService : SessionRepository {

    fun loginOperator(operator: Operator): Flowable<LoginResponse>

}
