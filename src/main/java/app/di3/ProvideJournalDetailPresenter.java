/*
 * Wraps a JournalDetailModel into a JournalDetailPresenter via
 * AccountHistoryModule.provideHistoryPresenter, failing with NullPointerException if the module
 * returns null.
 */
package app.di3;

import app.journal.detail.JournalDetailModel;
import app.journal.detail.JournalDetailPresenter;

public final class ProvideJournalDetailPresenter {

  public static JournalDetailPresenter provideJournalDetailPresenter(AccountHistoryModule instance,
      JournalDetailModel guessView) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideHistoryPresenter(guessView));
  }
}
