package operatorlist

import io.reactivex.Flowable
import net.galvalia.phoenix.data.remote.main.operator.dto.Operator
import session.SessionRepository

/** Operators of the multi-login grid (impl app.operators.OperatorListRepository). */
interface OperatorListContract : SessionRepository {
    fun getOperators(): Flowable<List<Operator>>
    fun isAutoLogoutEnabled(): Flowable<Boolean>
    fun getLastOperator(): Flowable<String>
}
