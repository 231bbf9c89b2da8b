/*
 * Supplies the product list screen: a fresh ProductListAdapter, a model combining the product API,
 * session, settings, product and favourite storage with the two schedulers, and a
 * ProductSearchPresenter that consumes that model.
 */
package app.di3

import app.productlist.ProductListAdapter
import productlist.ProductListPresenter
import productlist.ProductListService
import app.product.ProductApi
import product.ProductService
import app.productsearch.ProductSearchPresenter
import app.product.repository.ProductRepositoryImpl
import app.session.SessionStorage
import app.settings2.SettingsStore
import io.reactivex.Scheduler
import product2.ProductRepository

class DeviceManagementModule {

    fun provideDeviceHelper(): ProductListAdapter = ProductListAdapter()

    /**
     * Parameters are forwarded in the same order to ProductRepositoryImpl. deviceStatusStorage is
     * a SettingsStore and favouriteStorage a ProductService, and the result is typed as
     * ProductListService, which provideDevicePresenter takes.
     */
    fun provideDeviceModel(productApi: ProductApi,
                           authStorage: SessionStorage,
                           deviceStatusStorage: SettingsStore,
                           productStorage: ProductRepository,
                           favouriteStorage: ProductService,
                           subscribeScheduler: Scheduler,
                           observeScheduler: Scheduler): ProductListService =
        ProductRepositoryImpl(productApi, authStorage, deviceStatusStorage, productStorage,
            favouriteStorage, subscribeScheduler, observeScheduler)

    fun provideDevicePresenter(model: ProductListService): ProductListPresenter =
        ProductSearchPresenter(model)
}
