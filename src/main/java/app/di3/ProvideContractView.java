/*
 * Despite the method name, returns a QrModel, built by ProductStorageModule.provideProductStorage
 * from session storage and the product2 ProductRepository, and null results throw
 * NullPointerException.
 */
package app.di3;

import app.session.SessionStorage;
import qrscanner.QrModel;
import product2.ProductRepository;

public final class ProvideContractView {

  public static QrModel provideContractView(ProductStorageModule instance,
      SessionStorage productStorage, ProductRepository productOrderingModel) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideProductStorage(productStorage, productOrderingModel));
  }
}
