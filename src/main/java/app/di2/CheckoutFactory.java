/*
 * Static helper that builds a BluetoothScanPresenter by passing the scan model, Bluetooth
 * repository and settings store straight to module.provideBluetoothPresenter, then rejects a null
 * result with Preconditions.checkNotNull. Callers must already hold all three dependencies,
 * because this class has no providers.
 */
package app.di2;

import app.bluetooth.BluetoothScanModel;

import app.bluetooth.BluetoothScanPresenter;

import app.bluetooth2.BluetoothRepository;

import app.settings2.SettingsStore;

import dagger.internal.Preconditions;

public final class CheckoutFactory {
  public static BluetoothScanPresenter provideCheckout(BluetoothModule module,
                                                       BluetoothScanModel model,
                                                       BluetoothRepository bluetoothRepository,
                                                       SettingsStore settingsStore) {
    return Preconditions.checkNotNull(module.provideBluetoothPresenter(model, bluetoothRepository, settingsStore));
  }
}
