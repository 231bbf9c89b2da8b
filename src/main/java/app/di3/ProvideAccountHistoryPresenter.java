/*
 * Supplies an AccountHistoryPresenter by passing the history API, session storage, product2
 * ProductRepository and both schedulers to AccountHistoryModule.provideTransactionModel, then
 * rejecting a null result.
 */
package app.di3;

import account.history.AccountHistoryApi;
import app.account.history.AccountHistoryPresenter;
import app.session.SessionStorage;
import io.reactivex.Scheduler;
import product2.ProductRepository;

public final class ProvideAccountHistoryPresenter {

  public static AccountHistoryPresenter provideAccountHistoryPresenter(
      AccountHistoryModule instance, AccountHistoryApi accountPaymentSource,
      SessionStorage paymentPresenter, ProductRepository apiSource, Scheduler ioScheduler,
      Scheduler mainScheduler) {
    // Arguments go through in declared order, and the two Scheduler values share a type, so
    // swapping them would still compile.
    return dagger.internal.Preconditions.checkNotNull(instance.provideTransactionModel(accountPaymentSource, paymentPresenter,
        apiSource, ioScheduler, mainScheduler));
  }
}
