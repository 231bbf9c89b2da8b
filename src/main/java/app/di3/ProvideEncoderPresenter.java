package app.di3;

import encoder.EncoderPresenter;
import encoder.EncoderView;

public final class ProvideEncoderPresenter implements javax.inject.Provider<EncoderPresenter> {

  public static EncoderPresenter provideEncoderPresenter(SimpleModelModule instance,
      EncoderView encoderView) {
    // Takes encoder.EncoderView, not the app.encoder2 type of the same name.
    return dagger.internal.Preconditions.c(instance.provideSimplePresenter(encoderView));
  }
}
