package productmodel

import app.lotto.PlayLottoInteractor
import app.product.ProductApi
import app.product.model.ProductModel
import app.session.SessionStorage
import io.reactivex.Scheduler
import lottocontract.PlayLottoContract
import session.SessionRepositoryImpl

/** Plays lotto boards through PlayLottoInteractor, which makes the call. */
class DefaultProductModel(
    authStorage: SessionStorage,
    productApi: ProductApi,
    subscribeScheduler: Scheduler,
    observeScheduler: Scheduler
) : SessionRepositoryImpl(authStorage), ProductModel,
    PlayLottoContract by PlayLottoInteractor(authStorage, productApi, subscribeScheduler, observeScheduler)
