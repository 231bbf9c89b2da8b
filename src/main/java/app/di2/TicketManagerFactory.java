package app.di2;

import app.galreto.api.BusTicketPresenter;
import app.galreto.api.BusTicketRepository;

public final class TicketManagerFactory implements ma.a_2 {
    /**
     * Passes the given repository unchanged to the module's presenter method.
     */
    public static BusTicketPresenter provideTicketManager(TicketingModule module, BusTicketRepository model) {
        return z8.b_2.c(module.provideTicketingPresenter(model));
    }
}
