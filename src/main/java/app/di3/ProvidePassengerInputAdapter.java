/*
 * Obtains a PassengerInputAdapter from GalreToModule.provideGalreToRouteHelper, which takes no
 * arguments, and rejects null.
 */
package app.di3;

import app.galreto.passenger.PassengerInputAdapter;

public final class ProvidePassengerInputAdapter {

  public static PassengerInputAdapter providePassengerInputAdapter(
      GalreToModule instance) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideGalreToRouteHelper());
  }
}
