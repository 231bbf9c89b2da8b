/*
 * Supplies an AuthApi by passing a RetrofitAuthService from serviceProvider to
 * RepositoryModule.provideAuthRepository, which callers can also reach directly through the static
 * provide method.
 */
package app.di2;

import auth.AuthApi;
import net.galvalia.phoenix.data.remote.auth.retrofit.RetrofitAuthService;

public final class AuthRepositoryFactory implements javax.inject.Provider {
    private final RepositoryModule module;
    /**
     * Queried on every get(); this class holds no AuthApi of its own.
     */
    private final javax.inject.Provider<RetrofitAuthService> serviceProvider;

    public AuthRepositoryFactory(RepositoryModule module,
                                 javax.inject.Provider<RetrofitAuthService> serviceProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public AuthApi get() {
        return provideAuthRepository(module, serviceProvider.get());
    }

    public static AuthRepositoryFactory create(RepositoryModule module,
                                               javax.inject.Provider<RetrofitAuthService> serviceProvider) {
        return new AuthRepositoryFactory(module, serviceProvider);
    }

    public static AuthApi provideAuthRepository(RepositoryModule module, RetrofitAuthService service) {
        // Throws NullPointerException if the module returns null, otherwise returns its result as
        // is.
        return dagger.internal.Preconditions.checkNotNull(module.provideAuthRepository(service));
    }
}
