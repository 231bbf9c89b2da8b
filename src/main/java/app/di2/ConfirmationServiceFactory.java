/*
 * Builds a RetrofitConfirmationService from the Retrofit supplied by retrofitProvider via
 * RetrofitServiceModule.createConfirmationService; get() and the static provideConfirmationService
 * share that one path.
 */
package app.di2;

import net.galvalia.phoenix.data.remote.main.confirmation.retrofit.RetrofitConfirmationService;
import retrofit2.Retrofit;

public final class ConfirmationServiceFactory implements javax.inject.Provider {
    private final RetrofitServiceModule module;
    /**
     * Asked for a Retrofit on every get(); the factory itself stores only this provider and the
     * module.
     */
    private final javax.inject.Provider<Retrofit> retrofitProvider;

    public ConfirmationServiceFactory(RetrofitServiceModule module,
                                      javax.inject.Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public RetrofitConfirmationService get() {
        return provideConfirmationService(module, retrofitProvider.get());
    }

    public static ConfirmationServiceFactory create(RetrofitServiceModule module,
                                                    javax.inject.Provider<Retrofit> retrofitProvider) {
        return new ConfirmationServiceFactory(module, retrofitProvider);
    }

    public static RetrofitConfirmationService provideConfirmationService(
            RetrofitServiceModule module, Retrofit retrofit) {
        // checkNotNull passes a non-null service through and throws NullPointerException on null.
        return dagger.internal.Preconditions.checkNotNull(module.createConfirmationService(retrofit));
    }
}
