/*
 * Builds an OperatorLoginPresenter from an OperatorLoginService, such as ProvideLocationSource
 * returns, via AuthModule2.provideAuthPresenter.
 */
package app.di3;

import app.login5.OperatorLoginPresenter;
import app.login5.OperatorLoginService;

public final class ProvideOperatorLoginPresenter {

  public static OperatorLoginPresenter provideOperatorLoginPresenter(AuthModule2 instance,
      OperatorLoginService authView) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideAuthPresenter(authView));
  }
}
