/*
 * Creates a RetrofitAuthService from a Retrofit instance via
 * RetrofitServiceModule.createAuthService; AuthRepositoryFactory takes a Provider of this same
 * service type as its input.
 */
package app.di2;

import net.galvalia.phoenix.data.remote.auth.retrofit.RetrofitAuthService;
import retrofit2.Retrofit;

public final class AuthServiceFactory implements javax.inject.Provider {
    private final RetrofitServiceModule module;
    private final javax.inject.Provider<Retrofit> retrofitProvider;

    public AuthServiceFactory(RetrofitServiceModule module,
                              javax.inject.Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public RetrofitAuthService get() {
        // The Retrofit is fetched before the module is called, so a failure in retrofitProvider
        // stops here without reaching createAuthService.
        return provideAuthService(module, retrofitProvider.get());
    }

    public static AuthServiceFactory create(RetrofitServiceModule module,
                                            javax.inject.Provider<Retrofit> retrofitProvider) {
        return new AuthServiceFactory(module, retrofitProvider);
    }

    public static RetrofitAuthService provideAuthService(RetrofitServiceModule module,
                                                         Retrofit retrofit) {
        // checkNotNull rejects a null service with NullPointerException.
        return dagger.internal.Preconditions.checkNotNull(module.createAuthService(retrofit));
    }
}
