/*
 * Sends a data-submission request and returns the response map as a stream.
 */
package submit

import io.reactivex.Flowable
import net.galvalia.phoenix.data.remote.main.submit.model.SubmitDataRequest
import response.DefaultResponseMap

interface SubmitRepository {
    fun submitData(request: SubmitDataRequest): Flowable<DefaultResponseMap>
}
