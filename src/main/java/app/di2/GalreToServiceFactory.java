/*
 * Turns a Retrofit instance into a RetrofitGalreToService via
 * RetrofitServiceModule.createGalreToService; get() fetches the Retrofit and delegates to
 * provideGalreToService.
 */
package app.di2;

import net.galvalia.phoenix.data.remote.main.galreto.retrofit.RetrofitGalreToService;
import retrofit2.Retrofit;

public final class GalreToServiceFactory implements javax.inject.Provider {
    private final RetrofitServiceModule module;
    private final javax.inject.Provider<Retrofit> retrofitProvider;

    public GalreToServiceFactory(RetrofitServiceModule module,
                                      javax.inject.Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public RetrofitGalreToService get() {
        // Each call asks retrofitProvider for a Retrofit and then calls the module again; nothing
        // is stored between calls.
        return provideGalreToService(module, retrofitProvider.get());
    }

    public static GalreToServiceFactory create(RetrofitServiceModule module,
                                                    javax.inject.Provider<Retrofit> retrofitProvider) {
        return new GalreToServiceFactory(module, retrofitProvider);
    }

    public static RetrofitGalreToService provideGalreToService(
            RetrofitServiceModule module, Retrofit retrofit) {
        // checkNotNull turns a null service into a NullPointerException.
        return dagger.internal.Preconditions.checkNotNull(module.createGalreToService(retrofit));
    }
}
