/*
 * Gets a TelbeVelState from MultiStoreModule.provideMultiStoreModel, taking no inputs, and rejects
 * null.
 */
package app.di3;

import app.telbevel.TelbeVelState;

public final class ProvideTelbeVelState {

  public static TelbeVelState provideTelbeVelState(MultiStoreModule instance) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideMultiStoreModel());
  }
}
