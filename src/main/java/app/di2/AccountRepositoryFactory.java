package app.di2;

import account.AccountService;
import net.galvalia.phoenix.data.remote.main.account.retrofit.RetrofitAccountService;

/**
 * Wraps the account service in the module's repository; this class stores only the module and the
 * service provider.
 */
public final class AccountRepositoryFactory implements ma.a_2 {
    private final RepositoryModule module;
    private final ma.a_2<RetrofitAccountService> serviceProvider;

    public AccountRepositoryFactory(RepositoryModule module,
                                    ma.a_2<RetrofitAccountService> serviceProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
    }

    /**
     * Asks serviceProvider on every call, so each get() builds a repository again over whatever
     * service that provider returns.
     */
    @Override
    public AccountService get() {
        return provideAccountRepository(module, serviceProvider.get());
    }

    public static AccountRepositoryFactory create(RepositoryModule module,
                                                  ma.a_2<RetrofitAccountService> serviceProvider) {
        return new AccountRepositoryFactory(module, serviceProvider);
    }

    public static AccountService provideAccountRepository(RepositoryModule module,
                                                          RetrofitAccountService service) {
        return z8.b_2.c(module.provideAccountRepository(service));
    }
}
