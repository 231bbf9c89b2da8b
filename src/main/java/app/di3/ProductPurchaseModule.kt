/*
 * Provides the purchase model and presenter: a LorreTraRepository typed as LorreTraModel, and a
 * presenter that takes that model.
 */
package app.di3

import app.lorretra.data.LorreTraRepository
import app.product.ProductApi
import app.session.SessionStorage
import app.voucher2.VoucherBuyPresenter
import lorretra.LorreTraModel
import lorretra.LorreTraPresenter
import io.reactivex.Scheduler

class ProductPurchaseModule {

    /**
     * LorreTraRepository receives session storage before the product API, the reverse of this
     * method's parameter order, followed by the two schedulers.
     */
    fun provideProductModel(productApi: ProductApi,
                            authStorage: SessionStorage,
                            subscribeScheduler: Scheduler,
                            observeScheduler: Scheduler): LorreTraModel =
        LorreTraRepository(authStorage, productApi, subscribeScheduler, observeScheduler)

    /**
     * VoucherBuyPresenter is exposed under the LorreTraPresenter type.
     */
    fun provideProductPresenter(model: LorreTraModel): LorreTraPresenter =
        VoucherBuyPresenter(model)
}
