/*
 * Remote registration source: register sends the details and returns the server's reply as a
 * Flowable of BaseResponse.
 */
package register

import base.reference.ReferenceContract
import io.reactivex.Flowable
import net.galvalia.phoenix.data.remote.auth.dto.Register
import net.galvalia.phoenix.data.remote.model.BaseResponse

interface RegisterRemoteSource : ReferenceContract {

    fun register(details: Register): Flowable<BaseResponse>
}
