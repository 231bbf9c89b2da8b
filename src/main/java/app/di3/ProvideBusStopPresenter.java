package app.di3;

import app.bribeza.BusLocationModel;
import app.bribeza.GalreToView;

public final class ProvideBusStopPresenter {

  public static GalreToView provideBusStopPresenter(GalreToModule instance,
      BusLocationModel busStopStorage) {
    // Returns app.bribeza's GalreToView, which is distinct from the
    // app.galreto.view type of the same name.
    return dagger.internal.Preconditions.checkNotNull(instance.provideBusStopPresenter(busStopStorage));
  }
}
