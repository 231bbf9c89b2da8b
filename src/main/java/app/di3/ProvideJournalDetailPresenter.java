package app.di3;

import journaldetail.JournalDetailModel;
import journaldetail.JournalDetailPresenter;

public final class ProvideJournalDetailPresenter implements ma.a_2<JournalDetailPresenter> {

  public static JournalDetailPresenter provideJournalDetailPresenter(AccountHistoryModule instance,
      JournalDetailModel guessView) {
    // Needs only the JournalDetailModel. No schedulers reach the presenter directly.
    return z8.b_2.c(instance.provideHistoryPresenter(guessView));
  }
}
