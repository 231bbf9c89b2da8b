package app.di3;

import app.encoder2.EncoderRouter;

public final class ProvideEncoderRouter implements ma.a_2<EncoderRouter> {

  public static EncoderRouter provideEncoderRouter(SimpleModelModule instance) {
    // No inputs, so the router is the module's result alone.
    return z8.b_2.c(instance.provideLocalModel());
  }
}
