/*
 * Builds the ProductListService via DeviceManagementModule.provideDeviceModel from seven inputs,
 * the most of any call in this package: product API, session storage, settings store, product2
 * repository, ProductService and two schedulers.
 */
package app.di3;

import app.product.ProductApi;
import app.session.SessionStorage;
import app.settings2.SettingsStore;
import io.reactivex.Scheduler;
import product.ProductService;
import product2.ProductRepository;
import productlist.ProductListService;

public final class ProvideProductListService {

  public static ProductListService provideProductListService(
      DeviceManagementModule instance,
      ProductApi productApi,
      SessionStorage multiStoreSource,
      SettingsStore sessionStorage,
      ProductRepository productOrderModel,
      ProductService productListPresenter,
      Scheduler ioScheduler,
      Scheduler mainScheduler) {
    // Only the two Scheduler arguments share a type, so they are the one pair whose reordering the
    // compiler would not flag.
    return dagger.internal.Preconditions.checkNotNull(
        instance.provideDeviceModel(productApi, multiStoreSource, sessionStorage, productOrderModel,
            productListPresenter, ioScheduler, mainScheduler));
  }
}
