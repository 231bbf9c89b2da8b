package app.di3;

import summary.SolleVikApi;
import summary.SolleVikPresenter;

public final class ProvideSolleVikPresenter implements javax.inject.Provider<SolleVikPresenter> {

  public static SolleVikPresenter provideSolleVikPresenter(
      GalreToModule instance, SolleVikApi solleVikApi) {
    // Depends only on the SolleVikApi that provideSolleVikApi returns.
    return dagger.internal.Preconditions.c(instance.provideBusBookingPresenter(solleVikApi));
  }
}
