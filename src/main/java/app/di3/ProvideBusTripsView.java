/*
 * Wraps a BusTripsApi into a BusTripsView via GalreToModule.provideGalreToPresenter, throwing
 * NullPointerException if the module returns null.
 */
package app.di3;

import bus.trips.BusTripsApi;
import bus.trips.BusTripsView;

public final class ProvideBusTripsView {

  public static BusTripsView provideBusTripsView(GalreToModule instance,
      BusTripsApi galreToApi) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideGalreToPresenter(galreToApi));
  }
}
