/*
 * Builds a TransactionApi over a RetrofitReportService. get() takes a service from serviceProvider
 * and passes it, with the RepositoryModule, to the static provideReportClient, which calls
 * module.provideReportRepository. The factory caches nothing, so serviceProvider and the module
 * decide whether instances are shared.
 */
package app.di2;

import net.galvalia.phoenix.data.remote.main.report.retrofit.RetrofitReportService;

import report.TransactionApi;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies the TransactionApi that RepositoryModule.provideReportRepository builds over a RetrofitReportService.
 */
public final class ReportServiceFactory2 implements Provider {
  private final RepositoryModule module;

  private final Provider<RetrofitReportService> serviceProvider;

  public ReportServiceFactory2(RepositoryModule module,
                               Provider<RetrofitReportService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  public static ReportServiceFactory2 create(RepositoryModule module,
                                             Provider<RetrofitReportService> serviceProvider) {
    return new ReportServiceFactory2(module, serviceProvider);
  }

  /**
   * Static build step. The result passes through Preconditions.checkNotNull.
   */
  public static TransactionApi provideReportClient(RepositoryModule module, RetrofitReportService service) {
    return Preconditions.checkNotNull(module.provideReportRepository(service));
  }

  @Override
  public TransactionApi get() {
    // The service is requested from the provider on each call, before the module runs; an
    // exception from serviceProvider.get() propagates unchanged.
    return provideReportClient(module, serviceProvider.get());
  }
}
