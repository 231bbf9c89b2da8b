package app.di3;

import app.account.history.AccountHistoryPresenter;
import app.account.history.AccountHistoryView;

public final class ProvideAccountHistoryView implements ma.a_2<AccountHistoryView> {

  public static AccountHistoryView provideAccountHistoryView(AccountHistoryModule instance,
      AccountHistoryPresenter accountHistoryPresenter) {
    // Needs only the AccountHistoryPresenter, which has to be provided before this view.
    return z8.b_2.c(instance.provideTransactionPresenter(accountHistoryPresenter));
  }
}
