package app.di3;

import journaldetail.JournalDetailModel;
import journaldetail.JournalDetailPresenter;

public final class ProvideJournalDetailPresenter implements javax.inject.Provider<JournalDetailPresenter> {

  public static JournalDetailPresenter provideJournalDetailPresenter(AccountHistoryModule instance,
      JournalDetailModel guessView) {
    // Needs only the JournalDetailModel. No schedulers reach the presenter directly.
    return dagger.internal.Preconditions.c(instance.provideHistoryPresenter(guessView));
  }
}
