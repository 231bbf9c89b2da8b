package app.di2;

import net.galvalia.phoenix.data.remote.main.operator.retrofit.RetrofitOperatorService;

import app.operator9.OperatorApi;

import inject.Provider;

import checks.Checks;

/**
 * Supplies the OperatorApi that ServiceModule.operatorClient wraps around a
 * RetrofitOperatorService.
 */
public final class OperatorClientFactory implements Provider {
  private final ServiceModule module;

  private final Provider<RetrofitOperatorService> serviceProvider;

  public OperatorClientFactory(ServiceModule module,
                               Provider<RetrofitOperatorService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  public static OperatorClientFactory create(ServiceModule module,
                                             Provider<RetrofitOperatorService> serviceProvider) {
    return new OperatorClientFactory(module, serviceProvider);
  }

  /**
   * Callable without a factory instance when the service is already at hand.
   */
  public static OperatorApi provideOperatorClient(ServiceModule module,
                                                  RetrofitOperatorService service) {
    return Checks.checkNotNull(module.operatorClient(service));
  }

  /**
   * serviceProvider.get() runs on every call. Repeated calls share one service only if that
   * provider reuses one.
   */
  @Override
  public OperatorApi get() {
    return provideOperatorClient(module, serviceProvider.get());
  }
}
