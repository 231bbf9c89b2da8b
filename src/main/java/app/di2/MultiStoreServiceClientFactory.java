package app.di2;

import net.galvalia.phoenix.ui.main.multistore.client.RetrofitMultiStoreService;

import multistore2.MultiStoreService;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies the MultiStoreService that the RepositoryModule builds around a RetrofitMultiStoreService.
 */
public final class MultiStoreServiceClientFactory implements Provider {
  private final RepositoryModule module;

  private final Provider<RetrofitMultiStoreService> serviceProvider;

  public MultiStoreServiceClientFactory(RepositoryModule module,
                                        Provider<RetrofitMultiStoreService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  public static MultiStoreServiceClientFactory create(RepositoryModule module,
                                                      Provider<RetrofitMultiStoreService> serviceProvider) {
    return new MultiStoreServiceClientFactory(module, serviceProvider);
  }

  /**
   * Static, so a caller already holding a service can skip the provider. The module result passes
   * through Preconditions.checkNotNull.
   */
  public static MultiStoreService provideMultiStoreClient(RepositoryModule module,
                                                         RetrofitMultiStoreService service) {
    return Preconditions.checkNotNull(module.provideMultiStoreRepository(service));
  }

  /**
   * serviceProvider is resolved on every call, and nothing is kept here.
   */
  @Override
  public MultiStoreService get() {
    return provideMultiStoreClient(module, serviceProvider.get());
  }
}
