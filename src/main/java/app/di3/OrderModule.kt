package app.di3

import app.galreto.view.GalreToPresenter
import app.galreto.view.GalreToView
import app.obnenia.ObneNiaPresenter
import app.obnenia.ObneNiaRouter
import app.product.ProductApi
import app.product.model.ProductModel
import app.product.model.ProductPresenter
import app.session.SessionStorage
import io.reactivex.Scheduler
import auth2.AuthRepository as DefaultOrderModel
import orderpresenter.DefaultPurchaseResultPresenter2
import product.execute.ProductExecuteApi
import product.execute.ProductExecuteView
import productmodel.DefaultProductModel
import app.lotto3.LottoPlayRepository as DefaultProductOrderModel
import app.lotto.play.PlayLottoPresenter as DefaultProductOrderPresenter
import productpresenter.DefaultProductPresenter
import app.obnenia.impl.ObneNiaPresenterImpl as DefaultPurchaseResultPresenter
import purchaseresult.PurchaseResultModel

/**
 * A module for the lotto and product models and presenters.
 */
@Suppress("UNUSED")
class OrderModule {

	/**
	 * A [GalreToView] instance.
	 *
	 * @param authStorage        the authentication storage.
	 * @param subscribeScheduler the [Scheduler] to subscribe in RxJava.
	 * @param observeScheduler   the [Scheduler] to observe in RxJava.
	 */
	fun provideLottoModel(
			authStorage: SessionStorage,
			subscribeScheduler: Scheduler,
			observeScheduler: Scheduler
	): GalreToView {
		// Built from DefaultOrderModel but exposed as GalreToView, the type
		// provideLottoDisplayPresenter takes, so the two providers must keep that type in step.
		return DefaultOrderModel(authStorage, subscribeScheduler, observeScheduler)
	}

	/**
	 * A [ObneNiaRouter] instance.
	 *
	 * @param authStorage        the authentication storage.
	 * @param subscribeScheduler the [Scheduler] to subscribe in RxJava.
	 * @param observeScheduler   the [Scheduler] to observe in RxJava.
	 */
	fun provideLottoResultModel(
			authStorage: SessionStorage,
			subscribeScheduler: Scheduler,
			observeScheduler: Scheduler
	): ObneNiaRouter {
		// PurchaseResultModel is exposed as ObneNiaRouter, which is the type
		// provideLottoPresenter expects as its model.
		return PurchaseResultModel(authStorage, subscribeScheduler, observeScheduler)
	}

	/**
	 * A [ObneNiaPresenter] instance using the model.
	 *
	 * @param lottoModel the [ObneNiaRouter] object.
	 */
	fun provideLottoPresenter(lottoModel: ObneNiaRouter): ObneNiaPresenter {
		// Pairs with provideLottoResultModel; the parameter type ties this presenter to the
		// summary model, not the bus ticketing one.
		return DefaultPurchaseResultPresenter(lottoModel)
	}

	/**
	 * A [GalreToPresenter] instance using the model.
	 *
	 * @param lottoModel the [GalreToView] object.
	 */
	fun provideLottoDisplayPresenter(lottoModel: GalreToView): GalreToPresenter {
		// Pairs with provideLottoModel through the GalreToView type.
		return DefaultPurchaseResultPresenter2(lottoModel)
	}

	/**
	 * A [ProductModel] instance.
	 *
	 * @param productApi         the [ProductApi] object.
	 * @param authStorage        the authentication storage.
	 * @param subscribeScheduler the [Scheduler] to subscribe in RxJava.
	 * @param observeScheduler   the [Scheduler] to observe in RxJava.
	 */
	fun provideProductModel(
			productApi: ProductApi,
			authStorage: SessionStorage,
			subscribeScheduler: Scheduler,
			observeScheduler: Scheduler
    ): ProductModel {
		// The constructor takes session storage before the API, the reverse of this method's
		// parameter order; keep the constructor order if either changes.
		return DefaultProductModel(authStorage, productApi, subscribeScheduler, observeScheduler)
	}

	/**
	 * A [ProductPresenter] instance using the model.
	 *
	 * @param lottoModel the [ProductModel] object.
	 */
	fun provideProductPresenter(lottoModel: ProductModel): ProductPresenter {
		// The product presenter gets only the model and no schedulers.
		return DefaultProductPresenter(lottoModel)
	}

	/**
	 * A [ProductExecuteApi] instance.
	 *
	 * @param productApi         the [ProductApi] object.
	 * @param authStorage        the authentication storage.
	 * @param subscribeScheduler the [Scheduler] to subscribe in RxJava.
	 * @param observeScheduler   the [Scheduler] to observe in RxJava.
	 */
	fun provideProductOrderModel(
			productApi: ProductApi,
			authStorage: SessionStorage,
			subscribeScheduler: Scheduler,
			observeScheduler: Scheduler
    ): ProductExecuteApi {
		// Same argument order as the product model: session storage, then API, then schedulers.
		return DefaultProductOrderModel(authStorage, productApi, subscribeScheduler, observeScheduler)
	}

	/**
	 * A [ProductExecuteView] instance using the model.
	 *
	 * @param lottoModel the [ProductExecuteApi] object.
	 */
	fun provideProductOrderPresenter(lottoModel: ProductExecuteApi): ProductExecuteView {
		// Exposed as ProductExecuteView and built from the ProductExecuteApi provided above.
		return DefaultProductOrderPresenter(lottoModel)
	}
}
