package app.di3;

import app.accounthistory.JournalEntryAdapter;

public final class ProvideJournalEntryAdapter implements
    ma.a_2<JournalEntryAdapter> {

  public static JournalEntryAdapter provideJournalEntryAdapter(
      AccountHistoryModule instance) {
    // Takes no inputs, so the module alone supplies the adapter.
    return z8.b_2.c(instance.provideHistoryHelper());
  }
}
