/*
 * Creates a RetrofitProfileService from a Retrofit. get() takes the client from clientProvider,
 * and the static provideProfileService asks module.createProfileService for the service. No
 * instance is cached, so each get() goes through the provider and the module.
 */
package app.di2;

import net.galvalia.phoenix.ui.main.profile.RetrofitProfileService;

import retrofit2.Retrofit;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ProfileServiceFactory implements Provider {
  private final RetrofitServiceModule module;

  private final Provider<Retrofit> clientProvider;

  public ProfileServiceFactory(RetrofitServiceModule module, Provider<Retrofit> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  public static ProfileServiceFactory create(RetrofitServiceModule module,
                                             Provider<Retrofit> clientProvider) {
    return new ProfileServiceFactory(module, clientProvider);
  }

  public static RetrofitProfileService provideProfileService(RetrofitServiceModule module,
                                                             Retrofit client) {
    // A null service from the module raises a NullPointerException here instead of being returned.
    return Preconditions.checkNotNull(module.createProfileService(client));
  }

  @Override
  public RetrofitProfileService get() {
    return provideProfileService(module, clientProvider.get());
  }
}
