package productmodel

import app.product.ProductApi
import app.product.model.ProductModel
import app.session.SessionStorage
import io.reactivex.Scheduler
import session.SessionRepositoryImpl

class DefaultProductModel(
    authStorage: SessionStorage?,
    private val productApi: ProductApi,
    private val subscribeScheduler: Scheduler,
    private val observeScheduler: Scheduler
) : SessionRepositoryImpl(authStorage), ProductModel
