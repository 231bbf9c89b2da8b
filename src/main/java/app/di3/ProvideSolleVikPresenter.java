package app.di3;

import summary.SolleVikApi;
import summary.SolleVikPresenter;

public final class ProvideSolleVikPresenter {

  public static SolleVikPresenter provideSolleVikPresenter(
      GalreToModule instance, SolleVikApi solleVikApi) {
    // Depends only on the SolleVikApi that provideSolleVikApi returns.
    return dagger.internal.Preconditions.checkNotNull(instance.provideBusBookingPresenter(solleVikApi));
  }
}
