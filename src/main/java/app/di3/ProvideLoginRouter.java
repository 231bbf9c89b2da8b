package app.di3;

import login2.LoginRouter;

public final class ProvideLoginRouter implements ma.a_2<LoginRouter> {

  public static LoginRouter provideLoginRouter(SimpleModelModule instance) {
    // No inputs, so the login2 router comes from the module call alone.
    return z8.b_2.c(instance.provideLoginRouter());
  }
}
