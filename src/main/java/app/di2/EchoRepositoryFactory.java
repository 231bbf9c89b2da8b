package app.di2;

import app.echo.EchoApi;
import net.galvalia.phoenix.data.remote.main.device.echo.retrofit.RetrofitEchoService;

/**
 * Wraps the echo service in the module's repository; only the module and service provider are
 * held.
 */
public final class EchoRepositoryFactory implements ma.a_2 {
    private final RepositoryModule module;
    private final ma.a_2<RetrofitEchoService> serviceProvider;

    public EchoRepositoryFactory(RepositoryModule module,
                                 ma.a_2<RetrofitEchoService> serviceProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
    }

    /**
     * Asks serviceProvider on every call, so each get() builds the repository again over the
     * returned service.
     */
    @Override
    public EchoApi get() {
        return provideEchoRepository(module, serviceProvider.get());
    }

    public static EchoRepositoryFactory create(RepositoryModule module,
                                               ma.a_2<RetrofitEchoService> serviceProvider) {
        return new EchoRepositoryFactory(module, serviceProvider);
    }

    public static EchoApi provideEchoRepository(RepositoryModule module, RetrofitEchoService service) {
        return z8.b_2.c(module.provideEchoRepository(service));
    }
}
