package app.di3;

import app.productlist.ProductListAdapter;

public final class ProvideProductListAdapter implements ma.a_2<ProductListAdapter> {

  public static ProductListAdapter provideProductListAdapter(
      DeviceManagementModule instance) {
    // No inputs, so the module call alone determines the returned adapter.
    return z8.b_2.c(instance.provideDeviceHelper());
  }
}
