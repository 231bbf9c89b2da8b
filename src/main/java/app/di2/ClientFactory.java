/*
 * Static helper that obtains a DeviceApi from module.provideHomeModel, forwarding all seven
 * arguments in the same order, including two separate Scheduler values. A null module result
 * raises a NullPointerException.
 */
package app.di2;

import android.content.Context;

import app.echo.EchoApi;

import app.session.SessionStorage;

import app.settings2.SettingsStore;

import operator.storage.OperatorStorage;

import io.reactivex.Scheduler;

import operator.device.DeviceApi;

import dagger.internal.Preconditions;

public final class ClientFactory {
  public static DeviceApi provideClient(DashboardModule module, Context context,
                                        SessionStorage storage, OperatorStorage accountStorage,
                                        EchoApi echoApi, SettingsStore settingsStore,
                                        Scheduler observeScheduler,
                                        Scheduler subscribeScheduler) {
    // Both schedulers have the same type, so swapping observeScheduler and subscribeScheduler at
    // the call site would compile yet give each one the other's role.
    return Preconditions.checkNotNull(module.provideHomeModel(context, storage, accountStorage, echoApi, settingsStore, observeScheduler, subscribeScheduler));
  }
}
