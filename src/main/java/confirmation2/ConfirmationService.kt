package confirmation2

import io.reactivex.Flowable
import net.galvalia.phoenix.data.remote.main.confirmation.model.ConfirmationRequest
import response.ResponseMap

/**
 * The reply to the confirmation request arrives as a ResponseMap.
 */
interface ConfirmationService {
    fun executeConfirmation(request : ConfirmationRequest) : Flowable<ResponseMap>
}
