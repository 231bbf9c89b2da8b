/*
 * Turns a LoginModel into a LoginPresenter through FeatureModule.provideFeaturePresenter,
 * rejecting a null result.
 */
package app.di2;

import app.login3.LoginModel;
import app.login3.LoginPresenter;

public final class PaymentManagerFactory {
  public static LoginPresenter providePaymentManager(FeatureModule module, LoginModel model) {
    return dagger.internal.Preconditions.checkNotNull(module.provideFeaturePresenter(model));
  }
}
