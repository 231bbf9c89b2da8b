package app.di2;

import net.galvalia.phoenix.data.remote.main.account.retrofit.RetrofitAccountService;
import retrofit2.Retrofit;

/**
 * Builds the account service from the module and a Retrofit; this class keeps no built service.
 */
public final class AccountServiceFactory implements ma.a_2 {
    private final RetrofitServiceModule module;
    private final ma.a_2<Retrofit> retrofitProvider;

    public AccountServiceFactory(RetrofitServiceModule module,
                                 ma.a_2<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * Asks retrofitProvider on every call, so repeated calls build the service again from whatever
     * Retrofit that provider returns.
     */
    @Override
    public RetrofitAccountService get() {
        return provideAccountService(module, retrofitProvider.get());
    }

    public static AccountServiceFactory create(RetrofitServiceModule module,
                                               ma.a_2<Retrofit> retrofitProvider) {
        return new AccountServiceFactory(module, retrofitProvider);
    }

    /**
     * Usable without an instance when a Retrofit is already at hand.
     */
    public static RetrofitAccountService provideAccountService(RetrofitServiceModule module,
                                                               Retrofit retrofit) {
        return z8.b_2.c(module.createAccountService(retrofit));
    }
}
