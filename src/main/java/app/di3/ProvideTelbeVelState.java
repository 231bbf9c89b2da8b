package app.di3;

import app.telbevel.TelbeVelState;

public final class ProvideTelbeVelState implements javax.inject.Provider<TelbeVelState> {

  public static TelbeVelState provideTelbeVelState(MultiStoreModule instance) {
    // No inputs, and each call asks the module again.
    return dagger.internal.Preconditions.c(instance.provideMultiStoreModel());
  }
}
