package app.product.dynamic.view

import app.dynamicinput.DynamicInputPresenter
import app.product.dynamic.DynamicProductRepository
import app.product.dynamic.DynamicProductView
import dynamicresponse.DynamicResponseCallback
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import net.galvalia.phoenix.ui.main.dynamic.model.input.DynamicValue

/**
 * The product form: builds the inputs from the product's parameters, then executes the product with
 * the entered values; the response is dispatched by DynamicResponsePresenter (AbstractPresenter.handleResult).
 */
class DynamicProductPresenter(private val productModel: DynamicProductRepository) :
    DynamicInputPresenter(productModel), DynamicProductView, DynamicResponseCallback {

    override fun showProduct(product: Product) {
        addDisposable(productModel.loadDynamicInputParams(product).subscribe(
            { params -> loadProductParameters(product, params.filterNotNull()) },
            { error -> onError(error) }
        ))
    }

    override fun showPrice(product: Product, parameters: MutableMap<String, DynamicValue>) {
        // No session: no call.
        addDisposable(productModel.loadPriceInfo(product, parameters)
            ?.doOnSubscribe { if (isViewAttached()) getView()?.showProgress() }
            ?.doFinally { if (isViewAttached()) getView()?.hideProgress() }
            ?.subscribe(
                // The balance is kept and the screen goes on to the step the response asks for.
                { response -> handleResult(productModel, product, response) },
                { error -> onError(error) }
            ))
    }
}
