package app.di3;

import summary.SolleVikApi;
import summary.SolleVikPresenter;

public final class ProvideSolleVikPresenter implements ma.a_2<SolleVikPresenter> {

  public static SolleVikPresenter provideSolleVikPresenter(
      GalreToModule instance, SolleVikApi solleVikApi) {
    // Depends only on the SolleVikApi that provideSolleVikApi returns.
    return z8.b_2.c(instance.provideBusBookingPresenter(solleVikApi));
  }
}
