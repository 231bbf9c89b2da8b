package app.di2;

import app.telvavio.GalreToApi;
import net.galvalia.phoenix.data.remote.main.galreto.retrofit.RetrofitGalreToService;

/**
 * Wraps the bus ticketing service in the module's repository; only the module and service provider
 * are held.
 */
public final class GalreToRepositoryFactory implements ma.a_2 {
    private final RepositoryModule module;
    private final ma.a_2<RetrofitGalreToService> serviceProvider;

    public GalreToRepositoryFactory(RepositoryModule module,
                                         ma.a_2<RetrofitGalreToService> serviceProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
    }

    /**
     * Asks serviceProvider on every call, so each get() builds the repository again over whatever
     * service that provider returns; nothing is cached.
     */
    @Override
    public GalreToApi get() {
        return provideGalreToRepository(module, serviceProvider.get());
    }

    public static GalreToRepositoryFactory create(RepositoryModule module,
                                                       ma.a_2<RetrofitGalreToService> serviceProvider) {
        return new GalreToRepositoryFactory(module, serviceProvider);
    }

    public static GalreToApi provideGalreToRepository(RepositoryModule module,
                                                                RetrofitGalreToService service) {
        return z8.b_2.c(module.provideGalreToRepository(service));
    }
}
