package app.operator10

import app.operator9.OperatorApi
import io.reactivex.Single
import net.galvalia.phoenix.data.remote.main.operator.model.AddOperatorRequest
import net.galvalia.phoenix.data.remote.main.operator.model.AddOperatorResponse
import net.galvalia.phoenix.data.remote.main.operator.model.RemoveOperatorRequest
import net.galvalia.phoenix.data.remote.main.operator.model.RemoveOperatorResponse
import net.galvalia.phoenix.data.remote.main.operator.retrofit.RetrofitOperatorService

/**
 * The operator calls over the Retrofit service; each call answers with the first response.
 */
class OperatorRepositoryImpl(private val service: RetrofitOperatorService) : OperatorApi {

    override fun addOperator(addOperatorRequest: AddOperatorRequest): Single<AddOperatorResponse> =
        service.addOperator(addOperatorRequest).firstOrError()

    override fun removeOperator(removeOperatorRequest: RemoveOperatorRequest): Single<RemoveOperatorResponse> =
        service.removeOperator(removeOperatorRequest).firstOrError()
}
