/*
 * Takes a JournalEntryAdapter from AccountHistoryModule.provideHistoryHelper, which needs no
 * arguments, and refuses a null adapter.
 */
package app.di3;

import app.accounthistory.JournalEntryAdapter;

public final class ProvideJournalEntryAdapter {

  public static JournalEntryAdapter provideJournalEntryAdapter(
      AccountHistoryModule instance) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideHistoryHelper());
  }
}
