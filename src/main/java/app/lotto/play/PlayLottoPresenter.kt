/*
 * Runs a lotto product request through the model and keeps the pending Flowable in the presenter's
 * extras under the PLAY_LOTTO key, so it can be subscribed again when a view attaches. Subscribing
 * shows a progress dialog; termination clears the cached call and dismisses the dialog. Results go
 * to handleResult with the product taken from the attached view, and errors go to onError.
 */
package app.lotto.play

import app.constants2.CacheKey
import org.reactivestreams.Subscription as RequestEvent
import presenter.AbstractPresenter as BasePresenter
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
                .doOnSubscribe(this::onRequestStarted)
                .doOnTerminate(this::onRequestFinished)
        // The call is cached before it is subscribed, so a detach during the request leaves it
        // available to resumePendingCall.
        setPlayLottoCall(playLottoApiCall)
        subscribeToCall(playLottoApiCall)
    }

    override fun attachView(data: ProductExecuteViewContract?) {
        super.attachView(data)
        // The product stays null when attachView receives null, and handleResult then gets null.
        product = data?.product
        resumePendingCall()
    }

    fun setPlayLottoCall(playLottoApiCall: Flowable<SettingsRoute>) {
        putExtra(CacheKey.PLAY_LOTTO.value, playLottoApiCall)
    }

    private fun onRequestStarted(disposable: RequestEvent) {
        if(isViewAttached()) {
            (view as ProgressController?)?.showDefaultDialog()
        }
    }

    private fun onRequestFinished() {
        if(isViewAttached()) {
            // The cache is cleared only while a view is attached, so a call that ends while
            // detached stays cached and is subscribed again on the next attach.
            cancelPlayLotto()
            (view as ProgressController?)?.dismissDialog()
        }
    }

    private fun onPlayLottoResult(result: SettingsRoute) {
        if(isViewAttached()) {
            cancelPlayLotto()
        }
        handleResult(lottoModel, product, result)
    }

    private fun onPlayLottoError(e1: Throwable) {
        onError(e1)
    }

    fun cancelPlayLotto() {
        clearExtra(CacheKey.PLAY_LOTTO.value)
    }

    fun resumePendingCall() {
        if(hasExtra(CacheKey.PLAY_LOTTO.value)) {
            val playLottoCall = getExtra(CacheKey.PLAY_LOTTO.value) as Flowable<SettingsRoute>?
            if(playLottoCall != null) {
                subscribeToCall(playLottoCall)
            }
        }
    }

    fun subscribeToCall(playLottoZambiaApiCall: Flowable<SettingsRoute>) {
        addSubscription(playLottoZambiaApiCall.subscribe(this::onPlayLottoResult, this::onPlayLottoError))
    }
}
