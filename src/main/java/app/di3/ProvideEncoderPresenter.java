/*
 * Builds an encoder EncoderPresenter from an encoder EncoderView using
 * BluetoothModule.provideSimplePresenter, with a null check on the result.
 */
package app.di3;

import encoder.EncoderPresenter;
import encoder.EncoderView;

public final class ProvideEncoderPresenter {

  public static EncoderPresenter provideEncoderPresenter(BluetoothModule instance,
      EncoderView encoderView) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideSimplePresenter(encoderView));
  }
}
