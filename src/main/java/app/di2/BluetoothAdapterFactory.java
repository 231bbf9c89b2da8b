/*
 * Exposes AppModule.provideBluetoothAdapter as an injectable BluetoothAdapter, needing no
 * dependency besides the module.
 */
package app.di2;

import android.bluetooth.BluetoothAdapter;

public final class BluetoothAdapterFactory implements javax.inject.Provider {
    private final AppModule module;

    public BluetoothAdapterFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public BluetoothAdapter get() {
        return provideBluetoothAdapter(module);
    }

    public static BluetoothAdapterFactory create(AppModule module) {
        return new BluetoothAdapterFactory(module);
    }

    public static BluetoothAdapter provideBluetoothAdapter(AppModule module) {
        // checkNotNull turns a null adapter from the module into a NullPointerException here, so
        // this factory never hands out null.
        return dagger.internal.Preconditions.checkNotNull(module.provideBluetoothAdapter());
    }
}
