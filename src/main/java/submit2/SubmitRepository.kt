/*
 * Implements submit.SubmitRepository by passing each submit request straight to the Retrofit
 * submit service and returning its Flowable of response maps unchanged.
 */
package submit2

import io.reactivex.Flowable
import net.galvalia.phoenix.data.remote.main.submit.model.SubmitDataRequest
import net.galvalia.phoenix.data.remote.main.submit.model.retrofit.RetrofitSubmitService
import response.DefaultResponseMap

class SubmitRepository(
    private val service: RetrofitSubmitService
) : submit.SubmitRepository {
    override fun submitData(request: SubmitDataRequest): Flowable<DefaultResponseMap> {
        return service.submitData(request)
    }
}
