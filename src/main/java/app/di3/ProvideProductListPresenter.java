/*
 * Builds a productlist ProductListPresenter from a ProductListService through
 * DeviceManagementModule.provideDevicePresenter, and rejects a null presenter.
 */
package app.di3;

import productlist.ProductListPresenter;
import productlist.ProductListService;

public final class ProvideProductListPresenter {

  public static ProductListPresenter provideProductListPresenter(
      DeviceManagementModule instance, ProductListService productListInteractor) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideDevicePresenter(productListInteractor));
  }
}
