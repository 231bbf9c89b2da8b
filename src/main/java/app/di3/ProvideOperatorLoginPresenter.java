package app.di3;

import app.login5.OperatorLoginPresenter;
import app.login5.OperatorLoginService;

public final class ProvideOperatorLoginPresenter implements javax.inject.Provider<OperatorLoginPresenter> {

  public static OperatorLoginPresenter provideOperatorLoginPresenter(AuthModule2 instance,
      OperatorLoginService authView) {
    // Built from the OperatorLoginService alone, which is forwarded to the module unchanged.
    return dagger.internal.Preconditions.c(instance.provideAuthPresenter(authView));
  }
}
