package app.di3;

import app.telvavio.GalreToApi;
import app.session.SessionStorage;
import bus.trips.BusTripsApi;
import io.reactivex.Scheduler;

public final class ProvideBusTripsApi {

  public static BusTripsApi provideBusTripsApi(GalreToModule instance,
      GalreToApi busTerminalPresenter, SessionStorage paymentPresenter,
      Scheduler ioScheduler, Scheduler mainScheduler) {
    // A positional forward to provideGalreToModel. The compiler cannot tell apart the two
    // same-typed Scheduler arguments.
    return dagger.internal.Preconditions.checkNotNull(instance.provideGalreToModel(busTerminalPresenter, paymentPresenter, ioScheduler, mainScheduler));
  }
}
