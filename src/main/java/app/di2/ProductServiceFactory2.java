package app.di2;

import net.galvalia.phoenix.data.remote.main.product.retrofit.RetrofitProductService;

import app.product.ProductApi;

import inject.Provider;

import checks.Checks;

/**
 * Supplies the ProductApi that ServiceModule.productClient builds from a RetrofitProductService.
 */
public final class ProductServiceFactory2 implements Provider {
  private final ServiceModule module;

  private final Provider<RetrofitProductService> serviceProvider;

  /**
   * Null arguments are not rejected here. They fail with a NullPointerException when get() first
   * runs.
   */
  public ProductServiceFactory2(ServiceModule module,
                                Provider<RetrofitProductService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  public static ProductServiceFactory2 create(ServiceModule module,
                                              Provider<RetrofitProductService> serviceProvider) {
    return new ProductServiceFactory2(module, serviceProvider);
  }

  public static ProductApi provideProductClient(ServiceModule module,
                                                RetrofitProductService service) {
    return Checks.checkNotNull(module.productClient(service));
  }

  /**
   * Resolves the service on each call and returns the checked module result.
   */
  @Override
  public ProductApi get() {
    return provideProductClient(module, serviceProvider.get());
  }
}
