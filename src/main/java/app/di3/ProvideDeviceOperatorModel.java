/*
 * Builds the OperatorListContract through DeviceOperatorModule.provideDeviceOperatorModel from
 * session, settings and operator storage plus two schedulers.
 */
package app.di3;

import app.session.SessionStorage;
import app.settings2.SettingsStore;
import operator.storage.OperatorStorage;
import io.reactivex.Scheduler;
import operatorlist.OperatorListContract;

public final class ProvideDeviceOperatorModel {

  public static OperatorListContract provideDeviceOperatorModel(
      DeviceOperatorModule instance, SessionStorage multiStoreSource,
      SettingsStore operatorStorage,
      OperatorStorage settingsStore, Scheduler ioScheduler, Scheduler mainScheduler) {
    // Forwarding is positional: the SettingsStore named operatorStorage goes second and the
    // OperatorStorage named settingsStore goes third, matching the parameter order rather than the
    // names.
    return dagger.internal.Preconditions.checkNotNull(instance.provideDeviceOperatorModel(multiStoreSource, operatorStorage, settingsStore, ioScheduler, mainScheduler));
  }
}
