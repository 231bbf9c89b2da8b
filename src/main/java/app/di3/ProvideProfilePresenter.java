package app.di3;

import profile.ProfileModel;
import profile.ProfilePresenter;

public final class ProvideProfilePresenter implements javax.inject.Provider<ProfilePresenter> {

  public static ProfilePresenter provideProfilePresenter(ProfileModule instance,
      ProfileModel profileView) {
    // Depends solely on the ProfileModel that provideProfileModel returns.
    return dagger.internal.Preconditions.c(instance.provideProfilePresenter(profileView));
  }
}
