/*
 * Supplies a ConfirmationService by passing the RetrofitConfirmationService from serviceProvider
 * to RepositoryModule.provideConfirmationRepository. ConfirmationServiceFactory in this package
 * returns the service type this class takes, built from Retrofit.
 */
package app.di2;

import confirmation2.ConfirmationService;
import net.galvalia.phoenix.data.remote.main.confirmation.retrofit.RetrofitConfirmationService;

public final class ConfirmationRepositoryFactory implements javax.inject.Provider {
    private final RepositoryModule module;
    private final javax.inject.Provider<RetrofitConfirmationService> serviceProvider;

    public ConfirmationRepositoryFactory(RepositoryModule module,
                                         javax.inject.Provider<RetrofitConfirmationService> serviceProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public ConfirmationService get() {
        // Each call resolves the service from serviceProvider and goes to the module again;
        // nothing is stored here.
        return provideConfirmationRepository(module, serviceProvider.get());
    }

    public static ConfirmationRepositoryFactory create(RepositoryModule module,
                                                       javax.inject.Provider<RetrofitConfirmationService> serviceProvider) {
        return new ConfirmationRepositoryFactory(module, serviceProvider);
    }

    public static ConfirmationService provideConfirmationRepository(RepositoryModule module,
                                                                    RetrofitConfirmationService service) {
        // A null repository from the module throws NullPointerException instead of being returned.
        return dagger.internal.Preconditions.checkNotNull(module.provideConfirmationRepository(service));
    }
}
