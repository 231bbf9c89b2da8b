/*
 * Builds the SubmitModel with DeviceStatusModule2.provideDeviceStatusModel from session storage, a
 * settings store, a SubmitRepository and the io and main schedulers.
 */
package app.di3;

import app.session.SessionStorage;
import app.settings2.SettingsStore;
import io.reactivex.Scheduler;
import submit.SubmitRepository;
import submit.SubmitModel;

public final class ProvideSubmitModel {

  public static SubmitModel provideSubmitModel(DeviceStatusModule2 instance,
      SessionStorage apiService, SettingsStore presenter,
      SubmitRepository storage, Scheduler ioScheduler, Scheduler mainScheduler) {
    // Inputs pass in declared order, and a null output throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNull(instance.provideDeviceStatusModel(apiService, presenter, storage, ioScheduler, mainScheduler));
  }
}
