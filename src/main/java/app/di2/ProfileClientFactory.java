/*
 * Adapts a RetrofitProfileService into a ProfileService. get() fetches a service from
 * serviceProvider and hands it, with the RepositoryModule, to the static provideProfileClient. The
 * factory holds only the module and the provider, so every call builds through them again.
 */
package app.di2;

import net.galvalia.phoenix.ui.main.profile.RetrofitProfileService;

import profile.ProfileService;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies the ProfileService that RepositoryModule.provideProfileRepository builds over a
 * RetrofitProfileService.
 */
public final class ProfileClientFactory implements Provider {
  private final RepositoryModule module;

  private final Provider<RetrofitProfileService> serviceProvider;

  public ProfileClientFactory(RepositoryModule module,
                              Provider<RetrofitProfileService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  public static ProfileClientFactory create(RepositoryModule module,
                                            Provider<RetrofitProfileService> serviceProvider) {
    return new ProfileClientFactory(module, serviceProvider);
  }

  public static ProfileService provideProfileClient(RepositoryModule module,
                                                   RetrofitProfileService service) {
    // Preconditions.checkNotNull throws a NullPointerException on a null module result, so a
    // ProfileService returned here is never null.
    return Preconditions.checkNotNull(module.provideProfileRepository(service));
  }

  @Override
  public ProfileService get() {
    return provideProfileClient(module, serviceProvider.get());
  }
}
