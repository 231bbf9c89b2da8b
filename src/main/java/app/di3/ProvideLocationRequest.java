package app.di3;

import com.google.android.gms.location.LocationRequest;

public final class ProvideLocationRequest implements ma.a_2<LocationRequest> {

  public static LocationRequest provideLocationRequest(MapModule instance) {
    // Takes no inputs, and each call asks the module afresh.
    return z8.b_2.c(instance.provideLocationRequest());
  }
}
