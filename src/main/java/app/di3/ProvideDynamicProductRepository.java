/*
 * Creates the DynamicProductRepository with DeviceStatusModule.provideDeviceStatusModel, passing
 * the product API, session storage, settings store and both schedulers in that order.
 */
package app.di3;

import app.product.ProductApi;
import app.product.dynamic.DynamicProductRepository;
import app.session.SessionStorage;
import app.settings2.SettingsStore;
import io.reactivex.Scheduler;

public final class ProvideDynamicProductRepository {

  public static DynamicProductRepository provideDynamicProductRepository(
      DeviceStatusModule instance, ProductApi presenter, SessionStorage multiStoreSource,
      SettingsStore view, Scheduler ioScheduler, Scheduler mainScheduler) {
    // checkNotNull returns the same reference when it is non-null and throws NullPointerException
    // otherwise, so callers never receive a null repository.
    return dagger.internal.Preconditions.checkNotNull(instance.provideDeviceStatusModel(presenter, multiStoreSource, view, ioScheduler, mainScheduler));
  }
}
