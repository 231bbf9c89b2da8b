package app.di3;

import app.telbevel.TelbeVelState;

public final class ProvideTelbeVelState implements ma.a_2<TelbeVelState> {

  public static TelbeVelState provideTelbeVelState(MultiStoreModule instance) {
    // No inputs, and each call asks the module again.
    return z8.b_2.c(instance.provideMultiStoreModel());
  }
}
