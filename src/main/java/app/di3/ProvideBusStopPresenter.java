package app.di3;

import app.bribeza.BusLocationModel;
import app.bribeza.GalreToView;

public final class ProvideBusStopPresenter implements ma.a_2<GalreToView> {

  public static GalreToView provideBusStopPresenter(GalreToModule instance,
      BusLocationModel busStopStorage) {
    // Returns app.bribeza's GalreToView, which is distinct from the
    // app.galreto.view type of the same name.
    return z8.b_2.c(instance.provideBusStopPresenter(busStopStorage));
  }
}
