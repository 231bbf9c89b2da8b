/*
 * Produces the app.bribeza BusLocationModel through GalreToModule.provideBusStopModel, forwarding
 * the GalreToApi, session storage and the io and main schedulers unchanged.
 */
package app.di3;

import app.telvavio.GalreToApi;
import app.bribeza.BusLocationModel;
import app.session.SessionStorage;
import io.reactivex.Scheduler;

public final class ProvideBusLocationModel {

  public static BusLocationModel provideBusLocationModel(
      GalreToModule instance, GalreToApi galreToApi,
      SessionStorage galreToPresenter, Scheduler ioScheduler, Scheduler mainScheduler) {
    // A null from the module stops here with NullPointerException instead of reaching callers.
    return dagger.internal.Preconditions.checkNotNull(instance.provideBusStopModel(galreToApi, galreToPresenter, ioScheduler, mainScheduler));
  }
}
