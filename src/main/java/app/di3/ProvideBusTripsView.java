package app.di3;

import bus.trips.BusTripsApi;
import bus.trips.BusTripsView;

public final class ProvideBusTripsView implements ma.a_2<BusTripsView> {

  public static BusTripsView provideBusTripsView(GalreToModule instance,
      BusTripsApi galreToApi) {
    // Built from the BusTripsApi that provideBusTripsApi returns.
    return z8.b_2.c(instance.provideGalreToPresenter(galreToApi));
  }
}
