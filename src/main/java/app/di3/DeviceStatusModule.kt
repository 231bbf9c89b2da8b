/*
 * Pairs a ProductViewModel, built from the product API, session storage, settings store and two
 * schedulers and exposed as DynamicProductRepository, with a DynamicProductPresenter exposed as
 * DynamicProductView.
 */
package app.di3

import app.product.ProductApi
import app.product.dynamic.DynamicProductRepository
import app.product.dynamic.DynamicProductView
import app.product.dynamic.view.DynamicProductPresenter
import app.productview.ProductViewModel
import app.session.SessionStorage
import app.settings2.SettingsStore
import io.reactivex.Scheduler

class DeviceStatusModule {

    fun provideDeviceStatusModel(productApi: ProductApi,
                                 authStorage: SessionStorage,
                                 deviceStatusStorage: SettingsStore,
                                 subscribeScheduler: Scheduler,
                                 observeScheduler: Scheduler): DynamicProductRepository =
        ProductViewModel(productApi, authStorage, deviceStatusStorage, subscribeScheduler, observeScheduler)

    /**
     * Each call returns a new presenter around whichever DynamicProductRepository is passed in.
     */
    fun provideDeviceStatusPresenter(model: DynamicProductRepository): DynamicProductView =
        DynamicProductPresenter(model)
}
