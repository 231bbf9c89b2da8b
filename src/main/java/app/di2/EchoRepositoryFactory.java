/*
 * Supplies an EchoApi by handing the RetrofitEchoService from serviceProvider to
 * RepositoryModule.provideEchoRepository; EchoServiceFactory in this package returns that service
 * type.
 */
package app.di2;

import app.echo.EchoApi;
import net.galvalia.phoenix.data.remote.main.device.echo.retrofit.RetrofitEchoService;

public final class EchoRepositoryFactory implements javax.inject.Provider {
    private final RepositoryModule module;
    private final javax.inject.Provider<RetrofitEchoService> serviceProvider;

    public EchoRepositoryFactory(RepositoryModule module,
                                 javax.inject.Provider<RetrofitEchoService> serviceProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public EchoApi get() {
        // The service is resolved again on each call; this class stores no EchoApi.
        return provideEchoRepository(module, serviceProvider.get());
    }

    public static EchoRepositoryFactory create(RepositoryModule module,
                                               javax.inject.Provider<RetrofitEchoService> serviceProvider) {
        return new EchoRepositoryFactory(module, serviceProvider);
    }

    public static EchoApi provideEchoRepository(RepositoryModule module, RetrofitEchoService service) {
        // Throws NullPointerException if the module returns null; otherwise returns the module's
        // object unchanged.
        return dagger.internal.Preconditions.checkNotNull(module.provideEchoRepository(service));
    }
}
