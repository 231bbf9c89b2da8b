/*
 * Adapts the Retrofit confirmation service to the ConfirmationService interface by forwarding each
 * call.
 */
package data.confirmation

import confirmation2.ConfirmationService
import io.reactivex.Flowable
import net.galvalia.phoenix.data.remote.main.confirmation.model.ConfirmationRequest
import net.galvalia.phoenix.data.remote.main.confirmation.retrofit.RetrofitConfirmationService
import response.ResponseMap

class ConfirmationApiImpl(private val retrofitConfirmationService: RetrofitConfirmationService) :
  ConfirmationService {
  /**
   * The Flowable is returned unchanged, with no scheduler, retry or error mapping added, so its
   * threading and errors are those of the Retrofit call.
   */
  override fun executeConfirmation(request: ConfirmationRequest): Flowable<ResponseMap> {
    return retrofitConfirmationService.executeConfirmation(request)
  }
}
