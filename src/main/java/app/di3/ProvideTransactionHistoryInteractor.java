/*
 * Builds the TransactionHistoryInteractor via ReportModule.provideReportModel from session
 * storage, a report TransactionApi and both schedulers.
 */
package app.di3;

import app.session.SessionStorage;
import io.reactivex.Scheduler;
import report.TransactionApi;
import ui.report.history.TransactionHistoryInteractor;

public final class ProvideTransactionHistoryInteractor {

  public static TransactionHistoryInteractor provideTransactionHistoryInteractor(
      ReportModule instance, SessionStorage transactionApi,
      TransactionApi reportPresenter, Scheduler ioScheduler, Scheduler mainScheduler) {
    // Arguments pass positionally, and the null check makes a missing interactor fail here rather
    // than later.
    return dagger.internal.Preconditions.checkNotNull(instance.provideReportModel(transactionApi, reportPresenter, ioScheduler, mainScheduler));
  }
}
