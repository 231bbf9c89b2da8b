package app.di3;

import galreto.GalreToPresenter;
import galreto.GalreToService;

public final class ProvideGalreToPresenter {

  public static GalreToPresenter provideGalreToPresenter(
      GalreToModule instance, GalreToService busTerminalPresenter) {
    // This is galreto's GalreToPresenter, built from the galreto
    // GalreToService.
    return dagger.internal.Preconditions.checkNotNull(instance.provideBusSeatPresenter(busTerminalPresenter));
  }
}
