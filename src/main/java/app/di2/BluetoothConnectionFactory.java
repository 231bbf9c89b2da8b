/*
 * Supplies a BluetoothRepository. get() fetches a BluetoothAdapter from adapterProvider and passes
 * it, with the BluetoothModule, to the static provideBluetoothConnection, which calls
 * module.provideBluetoothManagement. Nothing is cached here, so whether callers share one
 * repository depends on the module and on adapterProvider.
 */
package app.di2;

import android.bluetooth.BluetoothAdapter;

import app.bluetooth2.BluetoothRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class BluetoothConnectionFactory implements Provider {
  private final BluetoothModule module;

  private final Provider<BluetoothAdapter> adapterProvider;

  public BluetoothConnectionFactory(BluetoothModule module,
                                    Provider<BluetoothAdapter> adapterProvider) {
    this.module = module;
    this.adapterProvider = adapterProvider;
  }

  public static BluetoothConnectionFactory create(BluetoothModule module,
                                                  Provider<BluetoothAdapter> adapterProvider) {
    return new BluetoothConnectionFactory(module, adapterProvider);
  }

  /**
   * The adapter is passed on as given. Only the module's result goes through Preconditions.checkNotNull.
   */
  public static BluetoothRepository provideBluetoothConnection(BluetoothModule module,
                                                              BluetoothAdapter adapter) {
    return Preconditions.checkNotNull(module.provideBluetoothManagement(adapter));
  }

  @Override
  public BluetoothRepository get() {
    // The adapter is requested from the provider anew on every call, before the module is
    // consulted; an exception from adapterProvider.get() propagates unchanged.
    return provideBluetoothConnection(module, adapterProvider.get());
  }
}
