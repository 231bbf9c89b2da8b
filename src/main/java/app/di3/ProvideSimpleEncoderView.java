/*
 * Gets the encoder package EncoderView from BluetoothModule.provideSimpleModel without inputs, and
 * rejects null.
 */
package app.di3;

import encoder.EncoderView;

public final class ProvideSimpleEncoderView {

  public static EncoderView provideSimpleEncoderView(
      BluetoothModule instance) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideSimpleModel());
  }
}
