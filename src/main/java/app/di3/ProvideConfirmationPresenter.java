/*
 * Builds a ConfirmationPresenter from an app.confirmation ConfirmationService, such as
 * ProvideConfirmationService supplies, using ConfirmationModule.provideConfirmationPresenter and a
 * null check.
 */
package app.di3;

import app.confirmation.ConfirmationPresenter;
import app.confirmation.ConfirmationService;

public final class ProvideConfirmationPresenter {

  public static ConfirmationPresenter provideConfirmationPresenter(
      ConfirmationModule instance, ConfirmationService accountService) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideConfirmationPresenter(accountService));
  }
}
