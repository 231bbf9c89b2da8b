/*
 * Binds LorreTraView to LorreTraModel and adds one print request.
 */
package lorretra

import net.galvalia.phoenix.data.remote.main.product.dto.Product
import presenter.BasePresenter

interface LorreTraPresenter: BasePresenter<LorreTraView, LorreTraModel>{

    fun requestPrint(product: Product, quantity: Int)
}
