/*
 * Creates a RetrofitEchoService from a Retrofit instance through
 * RetrofitServiceModule.createEchoService; get() resolves the Retrofit from retrofitProvider and
 * reuses the static provide method.
 */
package app.di2;

import net.galvalia.phoenix.data.remote.main.device.echo.retrofit.RetrofitEchoService;
import retrofit2.Retrofit;

public final class EchoServiceFactory implements javax.inject.Provider {
    private final RetrofitServiceModule module;
    /**
     * RetrofitFactory in this package is a Provider returning Retrofit, the type this field
     * yields.
     */
    private final javax.inject.Provider<Retrofit> retrofitProvider;

    public EchoServiceFactory(RetrofitServiceModule module,
                              javax.inject.Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public RetrofitEchoService get() {
        return provideEchoService(module, retrofitProvider.get());
    }

    public static EchoServiceFactory create(RetrofitServiceModule module,
                                            javax.inject.Provider<Retrofit> retrofitProvider) {
        return new EchoServiceFactory(module, retrofitProvider);
    }

    public static RetrofitEchoService provideEchoService(RetrofitServiceModule module,
                                                         Retrofit retrofit) {
        // checkNotNull fails with NullPointerException on a null service instead of returning it.
        return dagger.internal.Preconditions.checkNotNull(module.createEchoService(retrofit));
    }
}
