/*
 * Builds a LorreTraModel via ProductPurchaseModule.provideProductModel from the product API,
 * session storage and the io and main schedulers, returning it only if the module gives a non-null
 * value.
 */
package app.di3;

import app.product.ProductApi;
import app.session.SessionStorage;
import lorretra.LorreTraModel;
import io.reactivex.Scheduler;

public final class ProvideLorreTraModel {

  public static LorreTraModel provideLorreTraModel(ProductPurchaseModule instance,
      ProductApi deviceService, SessionStorage sessionStorage, Scheduler ioScheduler,
      Scheduler mainScheduler) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideProductModel(deviceService, sessionStorage, ioScheduler, mainScheduler));
  }
}
