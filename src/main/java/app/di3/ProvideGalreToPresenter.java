package app.di3;

import galreto.GalreToPresenter;
import galreto.GalreToService;

public final class ProvideGalreToPresenter implements
    ma.a_2<GalreToPresenter> {

  public static GalreToPresenter provideGalreToPresenter(
      GalreToModule instance, GalreToService busTerminalPresenter) {
    // This is galreto's GalreToPresenter, built from the galreto
    // GalreToService.
    return z8.b_2.c(instance.provideBusSeatPresenter(busTerminalPresenter));
  }
}
