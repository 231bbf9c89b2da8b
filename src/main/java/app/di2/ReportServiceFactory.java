/*
 * Produces a RetrofitReportService by passing the Retrofit from retrofitProvider to
 * RetrofitServiceModule.createReportService; get() and the static provideReportService follow the
 * same path.
 */
package app.di2;

import net.galvalia.phoenix.data.remote.main.report.retrofit.RetrofitReportService;
import retrofit2.Retrofit;

public final class ReportServiceFactory implements javax.inject.Provider {
    private final RetrofitServiceModule module;
    /**
     * Queried again on each get(), since this factory keeps no Retrofit or service.
     */
    private final javax.inject.Provider<Retrofit> retrofitProvider;

    public ReportServiceFactory(RetrofitServiceModule module,
                                javax.inject.Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public RetrofitReportService get() {
        return provideReportService(module, retrofitProvider.get());
    }

    /**
     * Equivalent to the constructor; it only forwards the two arguments.
     */
    public static ReportServiceFactory create(RetrofitServiceModule module,
                                              javax.inject.Provider<Retrofit> retrofitProvider) {
        return new ReportServiceFactory(module, retrofitProvider);
    }

    public static RetrofitReportService provideReportService(RetrofitServiceModule module,
                                                             Retrofit retrofit) {
        // A null service from the module throws NullPointerException.
        return dagger.internal.Preconditions.checkNotNull(module.createReportService(retrofit));
    }
}
