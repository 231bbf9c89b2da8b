/*
 * Turns a Retrofit instance into a RetrofitAccountService through
 * RetrofitServiceModule.createAccountService. get() first asks retrofitProvider for the Retrofit,
 * then calls the static provide method, and nothing is cached between calls.
 */
package app.di2;

import net.galvalia.phoenix.data.remote.main.account.retrofit.RetrofitAccountService;
import retrofit2.Retrofit;

public final class AccountServiceFactory implements javax.inject.Provider {
    private final RetrofitServiceModule module;
    /**
     * RetrofitFactory in this package is a Provider whose get() returns Retrofit, the type this
     * field yields.
     */
    private final javax.inject.Provider<Retrofit> retrofitProvider;

    public AccountServiceFactory(RetrofitServiceModule module,
                                 javax.inject.Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public RetrofitAccountService get() {
        return provideAccountService(module, retrofitProvider.get());
    }

    public static AccountServiceFactory create(RetrofitServiceModule module,
                                               javax.inject.Provider<Retrofit> retrofitProvider) {
        return new AccountServiceFactory(module, retrofitProvider);
    }

    public static RetrofitAccountService provideAccountService(RetrofitServiceModule module,
                                                               Retrofit retrofit) {
        // A null service fails fast with NullPointerException from checkNotNull.
        return dagger.internal.Preconditions.checkNotNull(module.createAccountService(retrofit));
    }
}
