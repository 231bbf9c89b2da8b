package app.di3;

import app.confirmation.ConfirmationPresenter;
import app.confirmation.ConfirmationService;

public final class ProvideConfirmationPresenter implements ma.a_2<ConfirmationPresenter> {

  public static ConfirmationPresenter provideConfirmationPresenter(
      ConfirmationModule instance, ConfirmationService accountService) {
    // Takes the app.confirmation ConfirmationService, which is the type provideConfirmationService
    // returns.
    return z8.b_2.c(instance.provideConfirmationPresenter(accountService));
  }
}
