/*
 * Contract the fragment drives: loadProduct starts loading by id, getProduct and getStore read
 * data back synchronously, and submitTelbeVel sends the transfer.
 */
package app.telbevel

import money.AmountValue
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import presenter.BasePresenter

interface TelbeVelPresenter : BasePresenter<TelbeVelView, TelbeVelState> {
    fun loadProduct(productId: Long)
    fun getProduct(productId: Long): Product?
    fun submitTelbeVel(amount: AmountValue, password: CharSequence, accountNumber: String?)
    fun getStore(): TelbeVelState
}
