/*
 * Wraps a RetrofitProductService into a ProductApi. get() pulls a service from serviceProvider and
 * passes it, with the RepositoryModule, to the static provideProductClient. No result is cached,
 * so each get() call goes back through the provider and the module.
 */
package app.di2;

import net.galvalia.phoenix.data.remote.main.product.retrofit.RetrofitProductService;

import app.product.ProductApi;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies the ProductApi that RepositoryModule.provideProductRepository builds from a RetrofitProductService.
 */
public final class ProductServiceFactory2 implements Provider {
  private final RepositoryModule module;

  private final Provider<RetrofitProductService> serviceProvider;

  public ProductServiceFactory2(RepositoryModule module,
                                Provider<RetrofitProductService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  public static ProductServiceFactory2 create(RepositoryModule module,
                                              Provider<RetrofitProductService> serviceProvider) {
    return new ProductServiceFactory2(module, serviceProvider);
  }

  /**
   * This method can be called without a factory instance when the service is already at hand.
   * Preconditions.checkNotNull turns a null module result into a NullPointerException.
   */
  public static ProductApi provideProductClient(RepositoryModule module,
                                                RetrofitProductService service) {
    return Preconditions.checkNotNull(module.provideProductRepository(service));
  }

  @Override
  public ProductApi get() {
    return provideProductClient(module, serviceProvider.get());
  }
}
