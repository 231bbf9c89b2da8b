package app.di2;

import confirmation2.ConfirmationService;
import net.galvalia.phoenix.data.remote.main.confirmation.retrofit.RetrofitConfirmationService;

/**
 * Wraps the confirmation service in the module's repository; only the module and service provider
 * are held.
 */
public final class ConfirmationRepositoryFactory implements ma.a_2 {
    private final RepositoryModule module;
    private final ma.a_2<RetrofitConfirmationService> serviceProvider;

    public ConfirmationRepositoryFactory(RepositoryModule module,
                                         ma.a_2<RetrofitConfirmationService> serviceProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
    }

    /**
     * Asks serviceProvider on every call, so each get() builds the repository again over whatever
     * service that provider returns; nothing is cached.
     */
    @Override
    public ConfirmationService get() {
        return provideConfirmationRepository(module, serviceProvider.get());
    }

    public static ConfirmationRepositoryFactory create(RepositoryModule module,
                                                       ma.a_2<RetrofitConfirmationService> serviceProvider) {
        return new ConfirmationRepositoryFactory(module, serviceProvider);
    }

    public static ConfirmationService provideConfirmationRepository(RepositoryModule module,
                                                                    RetrofitConfirmationService service) {
        return z8.b_2.c(module.provideConfirmationRepository(service));
    }
}
