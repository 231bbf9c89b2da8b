package app.di3;

import encoder.EncoderView;

public final class ProvideSimpleEncoderView implements ma.a_2<EncoderView> {

  public static EncoderView provideSimpleEncoderView(
      SimpleModelModule instance) {
    // Returns encoder.EncoderView, which provideEncoderPresenter then consumes.
    return z8.b_2.c(instance.provideSimpleModel());
  }
}
