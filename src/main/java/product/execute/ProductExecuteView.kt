package product.execute

import net.galvalia.phoenix.data.remote.main.product.dto.Product
import presenter.BasePresenter

/**
 * Unlike the API method, executeProduct here returns nothing to its caller.
 */
interface ProductExecuteView : BasePresenter<ProductExecuteViewContract, ProductExecuteApi> {

    /**
     * method to execute the product
     *
     * @param product the product to execute
     * @param numbers the numbers to execute
     * @param msisdn  the msisdn to execute
     */
    fun executeProduct(product: Product, numbers: List<Int>, msisdn: String)
}
