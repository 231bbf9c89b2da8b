package app.di3;

import app.telvavio.GalreToApi;
import app.session.SessionStorage;
import bus.trips.BusTripsApi;
import io.reactivex.Scheduler;

public final class ProvideBusTripsApi implements ma.a_2<BusTripsApi> {

  public static BusTripsApi provideBusTripsApi(GalreToModule instance,
      GalreToApi busTerminalPresenter, SessionStorage paymentPresenter,
      Scheduler ioScheduler, Scheduler mainScheduler) {
    // A positional forward to provideGalreToModel. The compiler cannot tell apart the two
    // same-typed Scheduler arguments.
    return z8.b_2.c(instance.provideGalreToModel(busTerminalPresenter, paymentPresenter, ioScheduler, mainScheduler));
  }
}
