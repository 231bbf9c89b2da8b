/*
 * Builds the product lookup repository from session storage, ProductApi and stored products, then
 * a PayMePresenter on top of it; neither one takes schedulers.
 */
package app.di3

import app.payme.PayMePresenter
import app.product.ProductApi
import app.product.lookup.ProductRepository as LookupRepository
import app.product.lookup.ProductMapper
import app.productdata.ProductRepository as ProductDataRepository
import app.session.SessionStorage
import product2.ProductRepository

class PaymentModule {

    /**
     * The app.productdata repository is returned as app.product.lookup.ProductRepository, while
     * productStorage is the product2 type.
     */
    fun provideProductRepository(authStorage: SessionStorage,
                                 productApi: ProductApi,
                                 productStorage: ProductRepository): LookupRepository =
        ProductDataRepository(authStorage, productApi, productStorage)

    fun providePaymentPresenter(model: LookupRepository): ProductMapper =
        PayMePresenter(model)
}
