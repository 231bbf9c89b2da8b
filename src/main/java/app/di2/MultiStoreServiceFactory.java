/*
 * Creates the RetrofitMultiStoreService. get() takes a Retrofit from clientProvider and passes it,
 * with the RetrofitServiceModule, to the static provideMultiStoreService, which delegates to
 * module.createMultiStoreService. Each get() asks the provider and the module again, and no
 * instance is kept.
 */
package app.di2;

import net.galvalia.phoenix.ui.main.multistore.client.RetrofitMultiStoreService;

import retrofit2.Retrofit;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class MultiStoreServiceFactory implements Provider {
  private final RetrofitServiceModule module;

  private final Provider<Retrofit> clientProvider;

  public MultiStoreServiceFactory(RetrofitServiceModule module, Provider<Retrofit> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  public static MultiStoreServiceFactory create(RetrofitServiceModule module,
                                                Provider<Retrofit> clientProvider) {
    return new MultiStoreServiceFactory(module, clientProvider);
  }

  public static RetrofitMultiStoreService provideMultiStoreService(RetrofitServiceModule module,
                                                                   Retrofit client) {
    // Preconditions.checkNotNull throws a NullPointerException if the module returns null, so
    // callers never receive a null service.
    return Preconditions.checkNotNull(module.createMultiStoreService(client));
  }

  @Override
  public RetrofitMultiStoreService get() {
    return provideMultiStoreService(module, clientProvider.get());
  }
}
