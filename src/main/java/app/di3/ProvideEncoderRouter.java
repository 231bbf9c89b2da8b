package app.di3;

import app.encoder2.EncoderRouter;

public final class ProvideEncoderRouter implements javax.inject.Provider<EncoderRouter> {

  public static EncoderRouter provideEncoderRouter(SimpleModelModule instance) {
    // No inputs, so the router is the module's result alone.
    return dagger.internal.Preconditions.c(instance.provideLocalModel());
  }
}
