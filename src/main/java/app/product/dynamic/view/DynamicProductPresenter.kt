package app.product.dynamic.view

import app.dynamicinput.DynamicInputPresenter
import app.product.dynamic.DynamicProductRepository
import app.product.dynamic.DynamicProductView
import dynamicresponse.DynamicResponseCallback
import dynamicresponse.DynamicResponsePresenter
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import net.galvalia.phoenix.ui.main.dynamic.model.input.DynamicValue

/**
 * The product form: builds the inputs from the product's parameters, then executes the product with
 * the entered values; the response's balance is kept on the session and its message printed.
 */
class DynamicProductPresenter(private val productModel: DynamicProductRepository) :
    DynamicInputPresenter(productModel), DynamicProductView, DynamicResponseCallback {

    private val responsePresenter = DynamicResponsePresenter()

    override fun showProduct(product: Product) {
        addDisposable(productModel.loadDynamicInputParams(product).subscribe(
            { params -> loadProductParameters(product, params.filterNotNull()) },
            { error -> onError(error) }
        ))
    }

    override fun showPrice(product: Product, parameters: MutableMap<String, DynamicValue>) {
        // No session: no call.
        addDisposable(productModel.loadPriceInfo(product, parameters)
            ?.doOnSubscribe { if (isViewAttached()) getView2()?.showLoading() }
            ?.doFinally { if (isViewAttached()) getView2()?.hideLoading() }
            ?.subscribe(
                { response ->
                    responsePresenter.updateBalance(productModel, response.getBalance())
                    printResponse(product, response)
                },
                { error -> onError(error) }
            ))
    }
}
