package app.di2;

import net.galvalia.phoenix.ui.main.multistore.client.RetrofitMultiStoreService;

import multistore2.MultiStoreService;

import inject.Provider;

import checks.Checks;

/**
 * Supplies the MultiStoreService that the ServiceModule builds around a RetrofitMultiStoreService.
 */
public final class MultiStoreServiceClientFactory implements Provider {
  private final ServiceModule module;

  private final Provider<RetrofitMultiStoreService> serviceProvider;

  public MultiStoreServiceClientFactory(ServiceModule module,
                                        Provider<RetrofitMultiStoreService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  public static MultiStoreServiceClientFactory create(ServiceModule module,
                                                      Provider<RetrofitMultiStoreService> serviceProvider) {
    return new MultiStoreServiceClientFactory(module, serviceProvider);
  }

  /**
   * Static, so a caller already holding a service can skip the provider. The module result passes
   * through Checks.checkNotNull.
   */
  public static MultiStoreService provideMultiStoreClient(ServiceModule module,
                                                         RetrofitMultiStoreService service) {
    return Checks.checkNotNull(module.multiStoreClient(service));
  }

  /**
   * serviceProvider is resolved on every call, and nothing is kept here.
   */
  @Override
  public MultiStoreService get() {
    return provideMultiStoreClient(module, serviceProvider.get());
  }
}
