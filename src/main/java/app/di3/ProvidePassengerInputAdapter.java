package app.di3;

import app.galreto.passenger.PassengerInputAdapter;

public final class ProvidePassengerInputAdapter implements
    ma.a_2<PassengerInputAdapter> {

  public static PassengerInputAdapter providePassengerInputAdapter(
      GalreToModule instance) {
    // No inputs, so the adapter comes only from the module call.
    return z8.b_2.c(instance.provideGalreToRouteHelper());
  }
}
