package app.di3;

import android.content.Context;
import android.location.Geocoder;

public final class ProvideGeocoder implements ma.a_2<Geocoder> {

  public static Geocoder provideGeocoder(MapModule instance, Context context) {
    // The Context is passed to the module unchanged, and every call repeats it.
    return z8.b_2.c(instance.provideGeocoder(context));
  }
}
