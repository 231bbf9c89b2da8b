package submit

import app.product.details.DynamicInputView
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import net.galvalia.phoenix.data.remote.model.InteractiveResponse

/** The form of an interactive product step (implemented by submit3.SubmitPresenter). */
interface SubmitContract : DynamicInputView {
    fun onConfirmReceipt(product: Product?, response: InteractiveResponse)

    fun submit(product: Product, dataReferenceNumber: String, data: String)
}
