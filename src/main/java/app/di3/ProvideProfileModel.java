package app.di3;

import app.session.SessionStorage;
import profile.ProfileModel;
import profile.ProfileView;
import io.reactivex.Scheduler;

public final class ProvideProfileModel implements ma.a_2<ProfileModel> {

  public static ProfileModel provideProfileModel(ProfileModule instance,
      SessionStorage settingsStorage, ProfileView profileModel, Scheduler ioScheduler,
      Scheduler mainScheduler) {
    // ProfileView feeds the model, and the Scheduler pair must keep the order the module expects.
    return z8.b_2.c(instance.provideProfileModel(settingsStorage, profileModel, ioScheduler, mainScheduler));
  }
}
