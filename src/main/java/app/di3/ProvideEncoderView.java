/*
 * Builds the app.encoder2 EncoderView, not the encoder package one, from an EncoderRouter via
 * BluetoothModule.provideLocalPresenter, and rejects null.
 */
package app.di3;

import app.encoder2.EncoderRouter;
import app.encoder2.EncoderView;

public final class ProvideEncoderView {

  public static EncoderView provideEncoderView(BluetoothModule instance,
      EncoderRouter encoderModel) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideLocalPresenter(encoderModel));
  }
}
