/*
 * Builds an AccountHistoryView from an existing AccountHistoryPresenter via
 * AccountHistoryModule.provideTransactionPresenter, and checkNotNull throws NullPointerException
 * if the module returns null.
 */
package app.di3;

import app.account.history.AccountHistoryPresenter;
import app.account.history.AccountHistoryView;

public final class ProvideAccountHistoryView {

  public static AccountHistoryView provideAccountHistoryView(AccountHistoryModule instance,
      AccountHistoryPresenter accountHistoryPresenter) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideTransactionPresenter(accountHistoryPresenter));
  }
}
