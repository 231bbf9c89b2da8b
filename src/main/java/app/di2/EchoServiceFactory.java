package app.di2;

import net.galvalia.phoenix.data.remote.main.device.echo.retrofit.RetrofitEchoService;
import retrofit2.Retrofit;

/**
 * Builds the echo service from the module and a Retrofit; this class stores no built service.
 */
public final class EchoServiceFactory implements ma.a_2 {
    private final RetrofitServiceModule module;
    private final ma.a_2<Retrofit> retrofitProvider;

    public EchoServiceFactory(RetrofitServiceModule module,
                              ma.a_2<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * Every call pulls a Retrofit from retrofitProvider and builds the service again; nothing
     * carries over between calls.
     */
    @Override
    public RetrofitEchoService get() {
        return provideEchoService(module, retrofitProvider.get());
    }

    public static EchoServiceFactory create(RetrofitServiceModule module,
                                            ma.a_2<Retrofit> retrofitProvider) {
        return new EchoServiceFactory(module, retrofitProvider);
    }

    public static RetrofitEchoService provideEchoService(RetrofitServiceModule module,
                                                         Retrofit retrofit) {
        return z8.b_2.c(module.createEchoService(retrofit));
    }
}
