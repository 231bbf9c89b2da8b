/*
 * Creates a RetrofitSubmitService from a Retrofit instance through
 * RetrofitServiceModule.createSubmitService; get() resolves the Retrofit and calls the static
 * provideSubmitService, which callers with a Retrofit in hand can use directly.
 */
package app.di2;

import net.galvalia.phoenix.data.remote.main.submit.model.retrofit.RetrofitSubmitService;
import retrofit2.Retrofit;

public final class SubmitServiceFactory implements javax.inject.Provider {
    private final RetrofitServiceModule module;
    /**
     * Queried on every get(); the factory stores only this provider and the module.
     */
    private final javax.inject.Provider<Retrofit> retrofitProvider;

    public SubmitServiceFactory(RetrofitServiceModule module,
                                javax.inject.Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public RetrofitSubmitService get() {
        return provideSubmitService(module, retrofitProvider.get());
    }

    public static SubmitServiceFactory create(RetrofitServiceModule module,
                                              javax.inject.Provider<Retrofit> retrofitProvider) {
        return new SubmitServiceFactory(module, retrofitProvider);
    }

    public static RetrofitSubmitService provideSubmitService(RetrofitServiceModule module,
                                                             Retrofit retrofit) {
        // A null service from the module throws NullPointerException instead of being returned.
        return dagger.internal.Preconditions.checkNotNull(module.createSubmitService(retrofit));
    }
}
