/*
 * Supplies an AccountHistoryApi by handing a RetrofitAccountHistoryService, drawn from
 * serviceProvider, to RepositoryModule.provideAccountHistoryRepository. get() resolves the service
 * first and then delegates to the static provide method, which callers already holding both
 * objects can use directly.
 */
package app.di2;

import account.history.AccountHistoryApi;
import net.galvalia.phoenix.data.remote.main.account_history.retrofit.RetrofitAccountHistoryService;

public final class AccountHistoryRepositoryFactory implements javax.inject.Provider {
    private final RepositoryModule module;
    /**
     * Resolved again on each get(), so whether the service is shared depends on this provider, not
     * on this class, which stores no result.
     */
    private final javax.inject.Provider<RetrofitAccountHistoryService> serviceProvider;

    public AccountHistoryRepositoryFactory(RepositoryModule module,
                                           javax.inject.Provider<RetrofitAccountHistoryService> serviceProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public AccountHistoryApi get() {
        return provideAccountHistoryRepository(module, serviceProvider.get());
    }

    public static AccountHistoryRepositoryFactory create(RepositoryModule module,
                                                         javax.inject.Provider<RetrofitAccountHistoryService> serviceProvider) {
        return new AccountHistoryRepositoryFactory(module, serviceProvider);
    }

    public static AccountHistoryApi provideAccountHistoryRepository(RepositoryModule module,
                                                                    RetrofitAccountHistoryService service) {
        // checkNotNull returns the module's result unchanged, or throws NullPointerException when
        // it is null.
        return dagger.internal.Preconditions.checkNotNull(module.provideAccountHistoryRepository(service));
    }
}
