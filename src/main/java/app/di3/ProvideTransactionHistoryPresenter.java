package app.di3;

import ui.report.history.TransactionHistoryInteractor;
import ui.report.history.TransactionHistoryPresenter;

public final class ProvideTransactionHistoryPresenter implements
    javax.inject.Provider<TransactionHistoryPresenter> {

  public static TransactionHistoryPresenter provideTransactionHistoryPresenter(
      ReportModule instance, TransactionHistoryInteractor reportModel) {
    // Built only from the TransactionHistoryInteractor that provideTransactionHistoryInteractor
    // returns.
    return dagger.internal.Preconditions.c(instance.provideReportPresenter(reportModel));
  }
}
