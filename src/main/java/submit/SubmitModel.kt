package submit

import app.product.details.DynamicInputRepository
import io.reactivex.Single
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import response.DefaultResponseMap

/** Sends the data of an interactive product step (implemented by statusmodel.DeviceStatusModelImpl). */
interface SubmitModel : DynamicInputRepository {
    fun submit(product: Product, dataReferenceNumber: String, data: String): Single<DefaultResponseMap?>?
}
