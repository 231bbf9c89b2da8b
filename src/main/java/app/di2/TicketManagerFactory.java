/*
 * Turns a BusTicketRepository into a BusTicketPresenter via
 * TicketingModule.provideTicketingPresenter, rejecting a null result with NullPointerException.
 */
package app.di2;

import app.galreto.api.BusTicketPresenter;
import app.galreto.api.BusTicketRepository;

public final class TicketManagerFactory {
    public static BusTicketPresenter provideTicketManager(TicketingModule module, BusTicketRepository model) {
        return dagger.internal.Preconditions.checkNotNull(module.provideTicketingPresenter(model));
    }
}
