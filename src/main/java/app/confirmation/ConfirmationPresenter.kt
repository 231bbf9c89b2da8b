/*
 * Contract for the confirmation presenter: it binds a ConfirmationView, reacts to a loaded
 * confirmation response, cancels, and shows a product.
 */
package app.confirmation

import net.galvalia.phoenix.data.remote.main.product.dto.Product
import net.galvalia.phoenix.data.remote.model.ConfirmationResponse
import presenter.BasePresenter

interface ConfirmationPresenter :
    BasePresenter<ConfirmationView, ConfirmationService> {
    fun cancel()
    fun onConfirmationLoaded(response: ConfirmationResponse?)
    /**
     * Passes the possibly null view straight to the inherited attachView.
     */
    fun bindView(confirmationView: ConfirmationView?) = attachView(confirmationView)
    fun showProduct(product: Product, productName: String)
}
