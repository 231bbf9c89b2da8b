package app.di3;

import profile.ProfileModel;
import profile.ProfilePresenter;

public final class ProvideProfilePresenter implements ma.a_2<ProfilePresenter> {

  public static ProfilePresenter provideProfilePresenter(ProfileModule instance,
      ProfileModel profileView) {
    // Depends solely on the ProfileModel that provideProfileModel returns.
    return z8.b_2.c(instance.provideProfilePresenter(profileView));
  }
}
