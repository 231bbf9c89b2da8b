package app.di3;

import app.encoder2.EncoderRouter;
import app.encoder2.EncoderView;

public final class ProvideEncoderView implements ma.a_2<EncoderView> {

  public static EncoderView provideEncoderView(SimpleModelModule instance,
      EncoderRouter encoderModel) {
    // Returns app.encoder2's EncoderView, unlike the encoder one from provideSimpleEncoderView.
    return z8.b_2.c(instance.provideLocalPresenter(encoderModel));
  }
}
