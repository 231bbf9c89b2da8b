package app.di2;

import net.galvalia.phoenix.ui.main.profile.RetrofitProfileService;

import profile.ProfileClient;

import inject.Provider;

import checks.Checks;

/**
 * Supplies the ProfileClient that ServiceModule.profileClient builds over a
 * RetrofitProfileService.
 */
public final class ProfileClientFactory implements Provider {
  private final ServiceModule module;

  private final Provider<RetrofitProfileService> serviceProvider;

  public ProfileClientFactory(ServiceModule module,
                              Provider<RetrofitProfileService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  public static ProfileClientFactory create(ServiceModule module,
                                            Provider<RetrofitProfileService> serviceProvider) {
    return new ProfileClientFactory(module, serviceProvider);
  }

  /**
   * Static, so the same build step works with an already resolved service.
   */
  public static ProfileClient provideProfileClient(ServiceModule module,
                                                   RetrofitProfileService service) {
    return Checks.checkNotNull(module.profileClient(service));
  }

  /**
   * Queries serviceProvider on each call. There is no caching here.
   */
  @Override
  public ProfileClient get() {
    return provideProfileClient(module, serviceProvider.get());
  }
}
