package app.di3;

import profile.ProfileRepository;
import profile.ProfilePresenter;

public final class ProvideProfilePresenter {

  public static ProfilePresenter provideProfilePresenter(ProfileModule instance,
      ProfileRepository profileView) {
    // Depends solely on the ProfileRepository that provideProfileModel returns.
    return dagger.internal.Preconditions.checkNotNull(instance.provideProfilePresenter(profileView));
  }
}
