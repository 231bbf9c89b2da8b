/*
 * Creates a ChangePasswordPresenter from a ChangePasswordApi, such as the one
 * ProvideChangePasswordApi builds, via AccountModule.provideAccountPresenter, and rejects a null
 * result.
 */
package app.di3;

import app.changepassword.ChangePasswordApi;
import app.changepassword.ChangePasswordPresenter;

public final class ProvideChangePasswordPresenter {

  public static ChangePasswordPresenter provideChangePasswordPresenter(AccountModule instance,
      ChangePasswordApi operatorView) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideAccountPresenter(operatorView));
  }
}
