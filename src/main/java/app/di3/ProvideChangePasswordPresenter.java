package app.di3;

import app.changepassword.ChangePasswordApi;
import app.changepassword.ChangePasswordPresenter;

public final class ProvideChangePasswordPresenter implements ma.a_2<ChangePasswordPresenter> {

  public static ChangePasswordPresenter provideChangePasswordPresenter(AccountModule instance,
      ChangePasswordApi operatorView) {
    // Takes the ChangePasswordApi and returns the module's presenter for it.
    return z8.b_2.c(instance.provideAccountPresenter(operatorView));
  }
}
