package app.di3;

import encoder.EncoderPresenter;
import encoder.EncoderView;

public final class ProvideEncoderPresenter implements ma.a_2<EncoderPresenter> {

  public static EncoderPresenter provideEncoderPresenter(SimpleModelModule instance,
      EncoderView encoderView) {
    // Takes encoder.EncoderView, not the app.encoder2 type of the same name.
    return z8.b_2.c(instance.provideSimplePresenter(encoderView));
  }
}
