/*
 * Turns a DynamicProductRepository into a DynamicProductView through
 * DeviceStatusModule.provideDeviceStatusPresenter, with the repository as the only dependency; a
 * null view throws.
 */
package app.di3;

import app.product.dynamic.DynamicProductRepository;
import app.product.dynamic.DynamicProductView;

public final class ProvideDynamicProductView {

  public static DynamicProductView provideDynamicProductView(DeviceStatusModule instance, DynamicProductRepository dynamicProductRepository) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideDeviceStatusPresenter(dynamicProductRepository));
  }
}
