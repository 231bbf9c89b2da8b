package app.di3;

import app.session.SessionStorage;
import profile.ProfileRepository;
import profile.ProfileService;
import io.reactivex.Scheduler;

public final class ProvideProfileModel {

  public static ProfileRepository provideProfileModel(ProfileModule instance,
      SessionStorage settingsStorage, ProfileService profileModel, Scheduler ioScheduler,
      Scheduler mainScheduler) {
    // ProfileService feeds the model, and the Scheduler pair must keep the order the module expects.
    return dagger.internal.Preconditions.checkNotNull(instance.provideProfileModel(settingsStorage, profileModel, ioScheduler, mainScheduler));
  }
}
