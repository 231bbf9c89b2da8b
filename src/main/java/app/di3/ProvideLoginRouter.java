/*
 * Gets a login2 LoginRouter from BluetoothModule.provideBasicModel, which takes no inputs, and
 * rejects null.
 */
package app.di3;

import login2.LoginRouter;

public final class ProvideLoginRouter {

  public static LoginRouter provideLoginRouter(BluetoothModule instance) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideBasicModel());
  }
}
