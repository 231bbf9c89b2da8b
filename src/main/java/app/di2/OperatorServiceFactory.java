/*
 * Builds a RetrofitOperatorService from a Retrofit instance through
 * RetrofitServiceModule.createOperatorService. get() takes the Retrofit from retrofitProvider and
 * hands it to the static provideOperatorService, which can also be called directly.
 */
package app.di2;

import net.galvalia.phoenix.data.remote.main.operator.retrofit.RetrofitOperatorService;
import retrofit2.Retrofit;

public final class OperatorServiceFactory implements javax.inject.Provider {
    private final RetrofitServiceModule module;
    /**
     * The only dependency besides the module; it is asked for a Retrofit on every get().
     */
    private final javax.inject.Provider<Retrofit> retrofitProvider;

    public OperatorServiceFactory(RetrofitServiceModule module,
                                  javax.inject.Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public RetrofitOperatorService get() {
        return provideOperatorService(module, retrofitProvider.get());
    }

    public static OperatorServiceFactory create(RetrofitServiceModule module,
                                                javax.inject.Provider<Retrofit> retrofitProvider) {
        return new OperatorServiceFactory(module, retrofitProvider);
    }

    public static RetrofitOperatorService provideOperatorService(RetrofitServiceModule module,
                                                                 Retrofit retrofit) {
        // checkNotNull throws NullPointerException if the module returns null.
        return dagger.internal.Preconditions.checkNotNull(module.createOperatorService(retrofit));
    }
}
