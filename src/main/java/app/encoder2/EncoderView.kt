/*
 * Contract that joins BasePresenter, typed to EncoderFormView and EncoderRouter, with
 * DynamicResponseCallback, and adds hooks for messages, loading state, empty results, encoder data
 * and purchase completion.
 */
package app.encoder2

import dynamicresponse.DynamicResponseCallback
import net.galvalia.phoenix.data.remote.dto.EncoderData
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import presenter.BasePresenter
import response.ResponseMap

interface EncoderView : BasePresenter<EncoderFormView, EncoderRouter>, DynamicResponseCallback {
    fun showMessage(message: String?)
    fun showEncoderData(
        encoderData: List<EncoderData>?,
        responseMap: ResponseMap?,
        product: Product?
    )
    fun showLoading()
    fun hideLoading()
    fun showEmpty()
    fun onPurchaseComplete()
}
