package app.di3;

import productlist.ProductListPresenter;
import productlist.ProductListService;

public final class ProvideProductListPresenter implements ma.a_2<ProductListPresenter> {

  public static ProductListPresenter provideProductListPresenter(
      DeviceManagementModule instance, ProductListService productListInteractor) {
    // Depends on the ProductListService that provideProductListService supplies.
    return z8.b_2.c(instance.provideDevicePresenter(productListInteractor));
  }
}
