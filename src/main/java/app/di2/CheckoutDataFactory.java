package app.di2;

import app.bluetooth.BluetoothScanModel;

import checks.Checks;

public final class CheckoutDataFactory {
  /**
   * Builds BluetoothScanModel from module.provideBluetoothModel, which takes no inputs.
   */
  public static BluetoothScanModel provideCheckoutData(BluetoothModule module) {
    return Checks.checkNotNull(module.provideBluetoothModel());
  }
}
