package app.lotto.play

import app.constants2.CacheKey
import app.events.RequestEvent
import app.mvp.BasePresenter
import app.nav.SettingsRoute
import app.ui.progress.ProgressController
import io.reactivex.Flowable
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import product.execute.ProductExecuteApi
import product.execute.ProductExecuteView
import product.execute.ProductExecuteViewContract

/**
 * Presenter for making the call and dealing with results and errors for playing the lotto.
 */
class PlayLottoPresenter(private val lottoModel: ProductExecuteApi) : BasePresenter<ProductExecuteViewContract, ProductExecuteApi>(lottoModel), ProductExecuteView {

    private var product: Product? = null

    override fun executeProduct(product: Product, numbers: List<Int>, msisdn: String) {
        val playLottoApiCall = lottoModel.executeProduct(product, numbers, msisdn)
                .o(this::onRequestStarted)
                .p(this::onRequestFinished)
        // Cached under PLAY_LOTTO before subscribing, so resumePendingCall can subscribe to the
        // same call again after the view is rebound.
        setPlayLottoCall(playLottoApiCall)
        subscribeToCall(playLottoApiCall)
    }

    override fun bindData(data: ProductExecuteViewContract?) {
        super.bindData(data)
        product = data?.product
        // Picks up a call still cached from before this bind; nothing happens if none was stored.
        resumePendingCall()
    }

    fun setPlayLottoCall(playLottoApiCall: Flowable<SettingsRoute>) {
        put(CacheKey.PLAY_LOTTO.value, playLottoApiCall)
    }

    private fun onRequestStarted(disposable: RequestEvent) {
        if(isViewAttached()) {
            (view as ProgressController?)?.showDefaultDialog()
        }
    }

    private fun onRequestFinished() {
        if(isViewAttached()) {
            // Dropping the cache entry keeps a finished call from being resubscribed on the next
            // bind.
            cancelPlayLotto()
            (view as ProgressController?)?.dismissDialog()
        }
    }

    private fun onPlayLottoResult(result: SettingsRoute) {
        if(isViewAttached()) {
            cancelPlayLotto()
        }
        // Runs even with no view attached; product stays null until bindData supplies one.
        handleResult(lottoModel, product, result)
    }

    private fun onPlayLottoError(e1: Throwable) {
        onError(e1)
    }

    fun cancelPlayLotto() {
        remove(CacheKey.PLAY_LOTTO.value)
    }

    fun resumePendingCall() {
        if(has(CacheKey.PLAY_LOTTO.value)) {
            val playLottoCall = get<Flowable<SettingsRoute>>(CacheKey.PLAY_LOTTO.value)
            if(playLottoCall != null) {
                subscribeToCall(playLottoCall)
            }
        }
    }

    fun subscribeToCall(playLottoZambiaApiCall: Flowable<SettingsRoute>) {
        addSubscription(playLottoZambiaApiCall.K(this::onPlayLottoResult, this::onPlayLottoError))
    }
}
