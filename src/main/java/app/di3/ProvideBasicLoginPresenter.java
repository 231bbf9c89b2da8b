package app.di3;

import login2.LoginPresenter;
import login2.LoginRouter;

public final class ProvideBasicLoginPresenter {

  public static LoginPresenter provideBasicLoginPresenter(
      BluetoothModule instance, LoginRouter router) {
    // The router is passed straight to the module, and the result goes through dagger.internal.Preconditions.c before it
    // is returned.
    return dagger.internal.Preconditions.checkNotNull(instance.provideBasicPresenter(router));
  }
}
