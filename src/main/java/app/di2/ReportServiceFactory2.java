package app.di2;

import net.galvalia.phoenix.data.remote.main.report.retrofit.RetrofitReportService;

import report.TransactionApi;

import inject.Provider;

import checks.Checks;

/**
 * Supplies the TransactionApi that ServiceModule.reportClient builds over a RetrofitReportService.
 */
public final class ReportServiceFactory2 implements Provider {
  private final ServiceModule module;

  private final Provider<RetrofitReportService> serviceProvider;

  public ReportServiceFactory2(ServiceModule module,
                               Provider<RetrofitReportService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  public static ReportServiceFactory2 create(ServiceModule module,
                                             Provider<RetrofitReportService> serviceProvider) {
    return new ReportServiceFactory2(module, serviceProvider);
  }

  /**
   * Static build step. The result passes through Checks.checkNotNull.
   */
  public static TransactionApi provideReportClient(ServiceModule module, RetrofitReportService service) {
    return Checks.checkNotNull(module.reportClient(service));
  }

  /**
   * A fresh serviceProvider.get() runs on every call.
   */
  @Override
  public TransactionApi get() {
    return provideReportClient(module, serviceProvider.get());
  }
}
