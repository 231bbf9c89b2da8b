/*
 * Static helper that returns the module's BluetoothScanModel and rejects a null result with a
 * NullPointerException.
 */
package app.di2;

import app.bluetooth.BluetoothScanModel;

import dagger.internal.Preconditions;

public final class CheckoutDataFactory {
  public static BluetoothScanModel provideCheckoutData(BluetoothModule module) {
    return Preconditions.checkNotNull(module.provideBluetoothModel());
  }
}
