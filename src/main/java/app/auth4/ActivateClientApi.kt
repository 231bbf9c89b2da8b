/*
 * Declares one call that sends an ActivateClient request and returns its ActivateClientResponse as
 * an RxJava Flowable.
 */
package app.auth4

import base.reference.ReferenceContract
import io.reactivex.Flowable
import net.galvalia.phoenix.data.remote.auth.dto.ActivateClient
import net.galvalia.phoenix.data.remote.auth.model.ActivateClientResponse

interface ActivateClientApi : ReferenceContract {
        fun activateClient(activateClient: ActivateClient): Flowable<ActivateClientResponse>
}
