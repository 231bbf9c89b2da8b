package app.di3;

import app.telvavio.GalreToApi;
import app.session.SessionStorage;
import io.reactivex.Scheduler;
import summary.SolleVikApi;

public final class ProvideSolleVikApi implements javax.inject.Provider<SolleVikApi> {

  public static SolleVikApi provideSolleVikApi(GalreToModule instance,
      GalreToApi busTravelService, SessionStorage projectNumberStorage, Scheduler ioScheduler,
      Scheduler mainScheduler) {
    // Forwarded by position to provideBusBookingModel. ioScheduler and mainScheduler share a type,
    // so a swap goes unchecked.
    return dagger.internal.Preconditions.c(instance.provideBusBookingModel(busTravelService, projectNumberStorage, ioScheduler, mainScheduler));
  }
}
