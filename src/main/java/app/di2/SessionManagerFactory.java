package app.di2;

import app.galreto.api.BusTicketRepository;
import app.session.SessionStorage;
import app.telvavio.GalreToApi;
import confirmation2.ConfirmationService;
import io.reactivex.Scheduler;
import product2.ProductRepository;

public final class SessionManagerFactory {
    /**
     * Both schedulers share the Scheduler type, so swapping uiScheduler and ioScheduler still compiles;
     * keep the argument order the module expects.
     */
    public static BusTicketRepository provideSessionManager(
            TicketingModule module,
            SessionStorage sessionStorage,
            ConfirmationService confirmationService,
            GalreToApi galreToApi,
            ProductRepository productRepository,
            Scheduler uiScheduler,
            Scheduler ioScheduler) {
        return dagger.internal.Preconditions.checkNotNull(module.provideTicketingModel(sessionStorage, confirmationService, galreToApi, productRepository, uiScheduler, ioScheduler));
    }
}
