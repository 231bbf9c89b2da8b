/*
 * Builds a SolleVikApi via GalreToModule.provideBusBookingModel from the GalreToApi, session
 * storage and both schedulers; it takes the same input types as ProvideGalreToService but calls a
 * different module method.
 */
package app.di3;

import app.telvavio.GalreToApi;
import app.session.SessionStorage;
import io.reactivex.Scheduler;
import summary.SolleVikApi;

public final class ProvideSolleVikApi {

  public static SolleVikApi provideSolleVikApi(GalreToModule instance,
      GalreToApi busTravelService, SessionStorage projectNumberStorage, Scheduler ioScheduler,
      Scheduler mainScheduler) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideBusBookingModel(busTravelService, projectNumberStorage, ioScheduler, mainScheduler));
  }
}
