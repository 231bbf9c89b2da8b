package app.di2;

import app.login3.LoginModel;
import app.login3.LoginPresenter;

public final class PaymentManagerFactory implements ma.a_2 {
  /**
   * Returns the LoginPresenter the module builds from the given model.
   */
  public static LoginPresenter providePaymentManager(FeatureModule module, LoginModel model) {
    return z8.b_2.c(module.provideFeaturePresenter(model));
  }
}
