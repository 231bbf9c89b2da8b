/*
 * Builds a TransactionHistoryPresenter from a TransactionHistoryInteractor via
 * ReportModule.provideReportPresenter, throwing NullPointerException if the module returns null.
 */
package app.di3;

import ui.report.history.TransactionHistoryInteractor;
import ui.report.history.TransactionHistoryPresenter;

public final class ProvideTransactionHistoryPresenter {

  public static TransactionHistoryPresenter provideTransactionHistoryPresenter(
      ReportModule instance, TransactionHistoryInteractor reportModel) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideReportPresenter(reportModel));
  }
}
