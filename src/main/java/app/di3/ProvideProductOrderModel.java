/*
 * Builds the ProductExecuteApi via OrderModule.provideProductOrderModel from the product API,
 * session storage and two schedulers; ProvideProductExecuteView consumes this type.
 */
package app.di3;

import app.product.ProductApi;
import app.session.SessionStorage;
import io.reactivex.Scheduler;
import product.execute.ProductExecuteApi;

public final class ProvideProductOrderModel {

  public static ProductExecuteApi provideProductOrderModel(OrderModule instance,
      ProductApi productOrderModel, SessionStorage productExecutePresenter,
      Scheduler ioScheduler, Scheduler mainScheduler) {
    // A null result throws before it can be returned.
    return dagger.internal.Preconditions.checkNotNull(instance.provideProductOrderModel(productOrderModel, productExecutePresenter,
        ioScheduler, mainScheduler));
  }
}
