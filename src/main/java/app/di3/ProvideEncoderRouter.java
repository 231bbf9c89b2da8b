/*
 * Gets an app.encoder2 EncoderRouter from BluetoothModule.provideLocalModel, which takes no
 * inputs, and rejects null.
 */
package app.di3;

import app.encoder2.EncoderRouter;

public final class ProvideEncoderRouter {

  public static EncoderRouter provideEncoderRouter(BluetoothModule instance) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideLocalModel());
  }
}
