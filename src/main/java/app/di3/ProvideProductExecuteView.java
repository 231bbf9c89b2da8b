/*
 * Builds a ProductExecuteView from a ProductExecuteApi via
 * OrderModule.provideProductOrderPresenter; ProvideProductOrderModel produces that API type.
 */
package app.di3;

import product.execute.ProductExecuteApi;
import product.execute.ProductExecuteView;

public final class ProvideProductExecuteView {

  public static ProductExecuteView provideProductExecuteView(OrderModule instance, ProductExecuteApi productOrderPresenter) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideProductOrderPresenter(productOrderPresenter));
  }
}
