package app.di3;

import app.session.SessionStorage;
import app.settings2.SettingsStore;
import operatorstorage.OperatorStorage;
import io.reactivex.Scheduler;
import deviceoperator.DeviceOperatorModel;

public final class ProvideDeviceOperatorModel implements javax.inject.Provider<DeviceOperatorModel> {

  public static DeviceOperatorModel provideDeviceOperatorModel(
      DeviceOperatorModule instance, SessionStorage multiStoreSource,
      SettingsStore operatorStorage,
      OperatorStorage settingsStore, Scheduler ioScheduler, Scheduler mainScheduler) {
    // SessionStorage, SettingsStore and OperatorStorage are distinct types, so only the two
    // Schedulers could be swapped without a compile error.
    return dagger.internal.Preconditions.c(instance.provideDeviceOperatorModel(multiStoreSource, operatorStorage, settingsStore, ioScheduler, mainScheduler));
  }
}
