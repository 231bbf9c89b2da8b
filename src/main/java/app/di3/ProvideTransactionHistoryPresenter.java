package app.di3;

import ui.report.history.TransactionHistoryInteractor;
import ui.report.history.TransactionHistoryPresenter;

public final class ProvideTransactionHistoryPresenter implements
    ma.a_2<TransactionHistoryPresenter> {

  public static TransactionHistoryPresenter provideTransactionHistoryPresenter(
      ReportModule instance, TransactionHistoryInteractor reportModel) {
    // Built only from the TransactionHistoryInteractor that provideTransactionHistoryInteractor
    // returns.
    return z8.b_2.c(instance.provideReportPresenter(reportModel));
  }
}
