/*
 * Data contract for activation that gets device info through ReferenceContract and resends a code,
 * returning a stream of base responses.
 */
package activation4

import base.reference.ReferenceContract
import io.reactivex.Flowable
import net.galvalia.phoenix.data.remote.auth.dto.ResendActivationCode
import net.galvalia.phoenix.data.remote.model.BaseResponse

interface ActivationRepository : ReferenceContract {
    fun resendActivationCode(resendActivationCode: ResendActivationCode): Flowable<BaseResponse>
}
