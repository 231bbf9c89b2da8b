/*
 * Builds the JournalDetailModel through AccountHistoryModule.provideHistoryModel, using the same
 * five input types as ProvideAccountHistoryPresenter: history API, session storage, product2
 * ProductRepository and both schedulers.
 */
package app.di3;

import account.history.AccountHistoryApi;
import app.session.SessionStorage;
import io.reactivex.Scheduler;
import app.journal.detail.JournalDetailModel;
import product2.ProductRepository;

public final class ProvideJournalDetailModel {

  public static JournalDetailModel provideJournalDetailModel(AccountHistoryModule instance,
      AccountHistoryApi guessModel, SessionStorage projectNumberStorage, ProductRepository productRepository,
      Scheduler ioScheduler, Scheduler mainScheduler) {
    // Arguments pass through unchanged and in order.
    return dagger.internal.Preconditions.checkNotNull(instance.provideHistoryModel(guessModel, projectNumberStorage, productRepository, ioScheduler, mainScheduler));
  }
}
