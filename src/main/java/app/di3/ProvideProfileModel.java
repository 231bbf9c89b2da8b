package app.di3;

import app.session.SessionStorage;
import profile.ProfileModel;
import profile.ProfileView;
import io.reactivex.Scheduler;

public final class ProvideProfileModel implements javax.inject.Provider<ProfileModel> {

  public static ProfileModel provideProfileModel(ProfileModule instance,
      SessionStorage settingsStorage, ProfileView profileModel, Scheduler ioScheduler,
      Scheduler mainScheduler) {
    // ProfileView feeds the model, and the Scheduler pair must keep the order the module expects.
    return dagger.internal.Preconditions.c(instance.provideProfileModel(settingsStorage, profileModel, ioScheduler, mainScheduler));
  }
}
