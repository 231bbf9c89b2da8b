package app.di2;

import net.galvalia.phoenix.data.remote.main.submit.model.retrofit.RetrofitSubmitService;

import submit.SubmitRepository;

import inject.Provider;

import checks.Checks;

/**
 * Supplies the SubmitRepository that ServiceModule.submitClient builds over a
 * RetrofitSubmitService.
 */
public final class SubmitServiceFactory2 implements Provider {
  private final ServiceModule module;

  private final Provider<RetrofitSubmitService> serviceProvider;

  /**
   * The fields are final and set only here, so the module and provider never change after
   * construction.
   */
  public SubmitServiceFactory2(ServiceModule module,
                               Provider<RetrofitSubmitService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  public static SubmitServiceFactory2 create(ServiceModule module,
                                             Provider<RetrofitSubmitService> serviceProvider) {
    return new SubmitServiceFactory2(module, serviceProvider);
  }

  public static SubmitRepository provideSubmitClient(ServiceModule module,
                                                     RetrofitSubmitService service) {
    return Checks.checkNotNull(module.submitClient(service));
  }

  /**
   * Resolves the service on each call.
   */
  @Override
  public SubmitRepository get() {
    return provideSubmitClient(module, serviceProvider.get());
  }
}
