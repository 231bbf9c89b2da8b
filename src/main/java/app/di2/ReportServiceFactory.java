package app.di2;

import net.galvalia.phoenix.data.remote.main.report.retrofit.RetrofitReportService;
import retrofit2.Retrofit;

/**
 * Builds the report service from the module and a Retrofit; this class stores no built service.
 */
public final class ReportServiceFactory implements ma.a_2 {
    private final RetrofitServiceModule module;
    private final ma.a_2<Retrofit> retrofitProvider;

    public ReportServiceFactory(RetrofitServiceModule module,
                                ma.a_2<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * Every call pulls a Retrofit from retrofitProvider and builds the service again; nothing
     * carries over between calls.
     */
    @Override
    public RetrofitReportService get() {
        return provideReportService(module, retrofitProvider.get());
    }

    public static ReportServiceFactory create(RetrofitServiceModule module,
                                              ma.a_2<Retrofit> retrofitProvider) {
        return new ReportServiceFactory(module, retrofitProvider);
    }

    public static RetrofitReportService provideReportService(RetrofitServiceModule module,
                                                             Retrofit retrofit) {
        return z8.b_2.c(module.createReportService(retrofit));
    }
}
