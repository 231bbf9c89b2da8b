package app.di3;

import login2.LoginRouter;

public final class ProvideLoginRouter implements javax.inject.Provider<LoginRouter> {

  public static LoginRouter provideLoginRouter(SimpleModelModule instance) {
    // No inputs, so the login2 router comes from the module call alone.
    return dagger.internal.Preconditions.c(instance.provideLoginRouter());
  }
}
