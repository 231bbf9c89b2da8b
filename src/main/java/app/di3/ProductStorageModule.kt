/*
 * Builds a QR scan model from session storage and stored products, exposed as QrModel, and a
 * QrScanPresenter on top of it, exposed as PresenterContract; no schedulers are involved.
 */
package app.di3

import qrscanner.PresenterContract
import qrscanner.QrModel
import app.productstorage.impl.ProductStorageModelImpl
import app.qr.QrScanPresenter
import app.session.SessionStorage
import product2.ProductRepository

class ProductStorageModule {

    fun provideProductStorage(authStorage: SessionStorage,
                              productStorage: ProductRepository): QrModel =
        ProductStorageModelImpl(authStorage, productStorage)

    fun provideProductStoragePresenter(model: QrModel): PresenterContract =
        QrScanPresenter(model)
}
