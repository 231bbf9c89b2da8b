/*
 * Supplies a GalreToApi by passing the RetrofitGalreToService from serviceProvider to
 * RepositoryModule.provideGalreToRepository. GalreToServiceFactory in this package returns that
 * service type, and the static provide method lets callers skip the provider.
 */
package app.di2;

import app.telvavio.GalreToApi;
import net.galvalia.phoenix.data.remote.main.galreto.retrofit.RetrofitGalreToService;

public final class GalreToRepositoryFactory implements javax.inject.Provider {
    private final RepositoryModule module;
    private final javax.inject.Provider<RetrofitGalreToService> serviceProvider;

    public GalreToRepositoryFactory(RepositoryModule module,
                                         javax.inject.Provider<RetrofitGalreToService> serviceProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public GalreToApi get() {
        // Nothing is cached, so each call reaches serviceProvider and the module again.
        return provideGalreToRepository(module, serviceProvider.get());
    }

    public static GalreToRepositoryFactory create(RepositoryModule module,
                                                       javax.inject.Provider<RetrofitGalreToService> serviceProvider) {
        return new GalreToRepositoryFactory(module, serviceProvider);
    }

    public static GalreToApi provideGalreToRepository(RepositoryModule module,
                                                                RetrofitGalreToService service) {
        // A null GalreToApi from the module throws NullPointerException here.
        return dagger.internal.Preconditions.checkNotNull(module.provideGalreToRepository(service));
    }
}
