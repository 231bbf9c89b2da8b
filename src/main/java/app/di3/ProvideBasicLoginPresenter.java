package app.di3;

import login2.LoginPresenter;
import login2.LoginRouter;

public final class ProvideBasicLoginPresenter implements ma.a_2<LoginPresenter> {

  public static LoginPresenter provideBasicLoginPresenter(
      SimpleModelModule instance, LoginRouter router) {
    // The router is passed straight to the module, and the result goes through z8.b_2.c before it
    // is returned.
    return z8.b_2.c(instance.provideBasicPresenter(router));
  }
}
