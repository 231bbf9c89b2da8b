package operatorlist

import io.reactivex.Flowable
import net.galvalia.phoenix.data.remote.main.operator.dto.Operator
import session.SessionRepository

/** Operators of the picker list (impl app.operators.OperatorListLoader). */
interface OperatorLoaderContract : SessionRepository {
    fun getOperators(): Flowable<List<Operator>>
}
