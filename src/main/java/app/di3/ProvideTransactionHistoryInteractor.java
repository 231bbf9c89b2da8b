package app.di3;

import app.session.SessionStorage;
import io.reactivex.Scheduler;
import report.TransactionApi;
import ui.report.history.TransactionHistoryInteractor;

public final class ProvideTransactionHistoryInteractor implements
    ma.a_2<TransactionHistoryInteractor> {

  public static TransactionHistoryInteractor provideTransactionHistoryInteractor(
      ReportModule instance, SessionStorage transactionApi,
      TransactionApi reportPresenter, Scheduler ioScheduler, Scheduler mainScheduler) {
    // SessionStorage comes before TransactionApi. The trailing Scheduler pair shares a type, so
    // its order goes unchecked.
    return z8.b_2.c(instance.provideReportModel(transactionApi, reportPresenter, ioScheduler, mainScheduler));
  }
}
