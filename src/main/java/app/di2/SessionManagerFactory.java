package app.di2;

import app.galreto.api.BusTicketRepository;
import app.session.SessionStorage;
import app.telvavio.GalreToApi;
import confirmation2.ConfirmationService;
import io.reactivex.y_2;
import product2.ProductRepository;

public final class SessionManagerFactory implements ma.a_2 {
    /**
     * Both schedulers share the y_2 type, so swapping uiScheduler and ioScheduler still compiles;
     * keep the argument order the module expects.
     */
    public static BusTicketRepository provideSessionManager(
            TicketingModule module,
            SessionStorage sessionStorage,
            ConfirmationService confirmationService,
            GalreToApi galreToApi,
            ProductRepository productRepository,
            y_2 uiScheduler,
            y_2 ioScheduler) {
        return z8.b_2.c(module.provideTicketingModel(sessionStorage, confirmationService, galreToApi, productRepository, uiScheduler, ioScheduler));
    }
}
