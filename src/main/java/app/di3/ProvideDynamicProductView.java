package app.di3;

import app.product.dynamic.DynamicProductRepository;
import app.product.dynamic.DynamicProductView;

public final class ProvideDynamicProductView implements ma.a_2<DynamicProductView> {

  public static DynamicProductView provideDynamicProductView(DeviceStatusModule instance, DynamicProductRepository dynamicProductRepository) {
    // Takes the DynamicProductRepository that provideDynamicProductRepository in this package
    // returns.
    return z8.b_2.c(instance.provideDeviceStatusPresenter(dynamicProductRepository));
  }
}
