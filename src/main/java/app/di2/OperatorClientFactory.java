/*
 * Turns a RetrofitOperatorService into an OperatorApi. get() takes a service from serviceProvider
 * and passes it, with the stored RepositoryModule, to the static provideOperatorClient. The module
 * does the building; this factory only wires the inputs and checks the result.
 */
package app.di2;

import net.galvalia.phoenix.data.remote.main.operator.retrofit.RetrofitOperatorService;

import app.operator9.OperatorApi;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies the OperatorApi that RepositoryModule.provideOperatorRepository wraps around a
 * RetrofitOperatorService.
 */
public final class OperatorClientFactory implements Provider {
  private final RepositoryModule module;

  private final Provider<RetrofitOperatorService> serviceProvider;

  public OperatorClientFactory(RepositoryModule module,
                               Provider<RetrofitOperatorService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  public static OperatorClientFactory create(RepositoryModule module,
                                             Provider<RetrofitOperatorService> serviceProvider) {
    return new OperatorClientFactory(module, serviceProvider);
  }

  /**
   * The method is static, so a caller that already holds a service can build the API without the
   * provider. A null module result raises a NullPointerException.
   */
  public static OperatorApi provideOperatorClient(RepositoryModule module,
                                                  RetrofitOperatorService service) {
    return Preconditions.checkNotNull(module.provideOperatorRepository(service));
  }

  @Override
  public OperatorApi get() {
    return provideOperatorClient(module, serviceProvider.get());
  }
}
