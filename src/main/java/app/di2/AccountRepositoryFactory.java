/*
 * Produces an AccountService for injection: get() pulls a RetrofitAccountService from
 * serviceProvider and passes it, with the held RepositoryModule, to provideAccountRepository. No
 * result is stored, so each get() goes back to both the provider and the module.
 */
package app.di2;

import account.AccountService;
import net.galvalia.phoenix.data.remote.main.account.retrofit.RetrofitAccountService;

public final class AccountRepositoryFactory implements javax.inject.Provider {
    private final RepositoryModule module;
    private final javax.inject.Provider<RetrofitAccountService> serviceProvider;

    public AccountRepositoryFactory(RepositoryModule module,
                                    javax.inject.Provider<RetrofitAccountService> serviceProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public AccountService get() {
        return provideAccountRepository(module, serviceProvider.get());
    }

    /**
     * Static alternative to the constructor; it only wraps the two arguments.
     */
    public static AccountRepositoryFactory create(RepositoryModule module,
                                                  javax.inject.Provider<RetrofitAccountService> serviceProvider) {
        return new AccountRepositoryFactory(module, serviceProvider);
    }

    public static AccountService provideAccountRepository(RepositoryModule module,
                                                          RetrofitAccountService service) {
        // A null from module.provideAccountRepository surfaces here as a NullPointerException
        // rather than at an injection site.
        return dagger.internal.Preconditions.checkNotNull(module.provideAccountRepository(service));
    }
}
