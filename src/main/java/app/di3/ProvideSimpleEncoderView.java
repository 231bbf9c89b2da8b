package app.di3;

import encoder.EncoderView;

public final class ProvideSimpleEncoderView implements javax.inject.Provider<EncoderView> {

  public static EncoderView provideSimpleEncoderView(
      SimpleModelModule instance) {
    // Returns encoder.EncoderView, which provideEncoderPresenter then consumes.
    return dagger.internal.Preconditions.c(instance.provideSimpleModel());
  }
}
