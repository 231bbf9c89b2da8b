/*
 * Obtains a ProductListAdapter from DeviceManagementModule.provideDeviceHelper with no inputs, and
 * throws if it is null.
 */
package app.di3;

import app.productlist.ProductListAdapter;

public final class ProvideProductListAdapter {

  public static ProductListAdapter provideProductListAdapter(
      DeviceManagementModule instance) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideDeviceHelper());
  }
}
