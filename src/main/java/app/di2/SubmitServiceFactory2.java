/*
 * Builds a SubmitRepository over a RetrofitSubmitService. get() takes a service from
 * serviceProvider and passes it, with the RepositoryModule, to the static provideSubmitClient,
 * which delegates to module.provideSubmitRepository. The factory caches no instance.
 */
package app.di2;

import net.galvalia.phoenix.data.remote.main.submit.model.retrofit.RetrofitSubmitService;

import submit.SubmitRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies the SubmitRepository that RepositoryModule.provideSubmitRepository builds over a
 * RetrofitSubmitService.
 */
public final class SubmitServiceFactory2 implements Provider {
  private final RepositoryModule module;

  private final Provider<RetrofitSubmitService> serviceProvider;

  public SubmitServiceFactory2(RepositoryModule module,
                               Provider<RetrofitSubmitService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  public static SubmitServiceFactory2 create(RepositoryModule module,
                                             Provider<RetrofitSubmitService> serviceProvider) {
    return new SubmitServiceFactory2(module, serviceProvider);
  }

  /**
   * The method is static, so this build step can be used without a factory when the service is
   * already available. A null module result raises a NullPointerException.
   */
  public static SubmitRepository provideSubmitClient(RepositoryModule module,
                                                     RetrofitSubmitService service) {
    return Preconditions.checkNotNull(module.provideSubmitRepository(service));
  }

  @Override
  public SubmitRepository get() {
    return provideSubmitClient(module, serviceProvider.get());
  }
}
