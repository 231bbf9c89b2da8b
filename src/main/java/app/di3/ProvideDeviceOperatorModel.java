package app.di3;

import app.session.SessionStorage;
import app.settings2.SettingsStore;
import operatorstorage.OperatorStorage;
import io.reactivex.Scheduler;
import deviceoperator.DeviceOperatorModel;

public final class ProvideDeviceOperatorModel implements ma.a_2<DeviceOperatorModel> {

  public static DeviceOperatorModel provideDeviceOperatorModel(
      DeviceOperatorModule instance, SessionStorage multiStoreSource,
      SettingsStore operatorStorage,
      OperatorStorage settingsStore, Scheduler ioScheduler, Scheduler mainScheduler) {
    // SessionStorage, SettingsStore and OperatorStorage are distinct types, so only the two
    // Schedulers could be swapped without a compile error.
    return z8.b_2.c(instance.provideDeviceOperatorModel(multiStoreSource, operatorStorage, settingsStore, ioScheduler, mainScheduler));
  }
}
