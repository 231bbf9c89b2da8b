/*
 * Presenter for product submission that keeps the running submit Single in the cache under
 * SUBMIT_DATA, so it can be picked up again when the view comes back. submit builds a cached
 * Single that shows and dismisses dialogs, stores it and subscribes to it, while onViewReady
 * subscribes again to any stored one. Each response is handed to a DynamicResponsePresenter, whose
 * controller is attached along with the view and detached with it.
 */
package submit3

import app.constants2.CacheKey
import app.dynamicinput.DynamicInputPresenter
import app.product.details.ProductDetailsView
import controller.ControllerListener
import dynamicresponse.DynamicResponseCallback
import dynamicresponse.DynamicResponsePresenter
import io.reactivex.Single
import net.galvalia.phoenix.common.exception.InvalidProductException
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import net.galvalia.phoenix.data.remote.model.InteractiveResponse
import net.galvalia.phoenix.ui.main.product.details.model.dto.DynamicInputParams
import response.DefaultResponseMap
import response.ResponseMap
import session.SessionRepository
import submit.SubmitContract
import submit.SubmitModel

class SubmitPresenter(private val submitModel: SubmitModel) :
    DynamicInputPresenter(submitModel),SubmitContract, DynamicResponseCallback {
    /**
     * Read from the view in onViewReady and null before that; passed on unchecked.
     */
    private var product: Product? = null
    private val inputController: DynamicResponsePresenter = DynamicResponsePresenter()

    override fun onViewReady(view: ProductDetailsView?) {
        super.onViewReady(view)
        product = view?.getProduct()
        loadSubmitData()
    }

    fun resetSubmit() {
        clearExtra(CacheKey.SUBMIT_DATA.value)
    }

    fun loadSubmitData() {
        // Runs only when a submit is stored; disposeAll drops the presenter's earlier
        // subscriptions before it subscribes again.
        if (hasExtra(CacheKey.SUBMIT_DATA.value)) {
            disposeAll()
            subscribeSubmit(
                getExtra(CacheKey.SUBMIT_DATA.value) as Single<DefaultResponseMap?>?
            )
        }
    }

    fun subscribeSubmit(single: Single<DefaultResponseMap?>?) {
        // On success the stored entry is cleared only while a view is attached, but the response
        // reaches submitProduct either way; errors go to onError.
        addDisposable(single?.subscribe({ response: DefaultResponseMap? ->
            if (isViewAttached()) {
                resetSubmit()
            }
            // The model is passed in as the session repository.
            submitProduct(submitModel, product, response)
        }) { error: Throwable? -> onError(error) })
    }

    override fun onConfirmReceipt(product: Product?, response: InteractiveResponse) {
        loadProductParameters(product, listOf(DynamicInputParams.from(response)))
    }

    override fun submit(product: Product, dataReferenceNumber: String, data: String) {
        // cache() makes the request run once and replay its result to later subscribers, such as
        // loadSubmitData after the view returns, so the dialog side effects also run only once.
        val single = submitModel.submit(product, dataReferenceNumber, data)?.doOnSuccess {
            if (isViewAttached()) {
                val view: ProductDetailsView? = view
                view?.showDefaultDialog()
            }
        }?.doFinally {
            if (isViewAttached()) {
                val view: ProductDetailsView? = view
                view?.dismissDialog()
                resetSubmit()
            }
        }?.cache()
        // Stored before subscribing, so a reload while the request runs finds it.
        updateSubmitState(single)
        subscribeSubmit(single)
    }

    fun updateSubmitState(single: Single<DefaultResponseMap?>?) {
        putExtra(CacheKey.SUBMIT_DATA.value, single)
    }

    override fun attachView(view: ProductDetailsView?) {
        super.attachView(view)
        if (view != null) {
            // The cast throws ClassCastException if the view does not implement
            // ControllerListener.
            addController(view as ControllerListener)
        }
    }

    override fun detachView(view: ProductDetailsView?) {
        super.detachView(view)
        clearControllers()
    }

    fun addController(controller: ControllerListener) {
        inputController.attach(controller)
    }

    fun clearControllers() {
        inputController.detach()
    }

    @Throws(InvalidProductException::class)
    fun submitProduct(
        session: SessionRepository?,
        product: Product?,
        response: ResponseMap?
    ) {
        inputController.processResponse(session, product, response)
    }
}
