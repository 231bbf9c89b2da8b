package app.di3;

import bus.trips.BusTripsApi;
import bus.trips.BusTripsView;

public final class ProvideBusTripsView implements javax.inject.Provider<BusTripsView> {

  public static BusTripsView provideBusTripsView(GalreToModule instance,
      BusTripsApi galreToApi) {
    // Built from the BusTripsApi that provideBusTripsApi returns.
    return dagger.internal.Preconditions.c(instance.provideGalreToPresenter(galreToApi));
  }
}
