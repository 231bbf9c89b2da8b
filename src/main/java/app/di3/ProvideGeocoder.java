/*
 * Creates an Android Geocoder for the given Context via MapModule.provideGeocoder, throwing on a
 * null result.
 */
package app.di3;

import android.content.Context;
import android.location.Geocoder;

public final class ProvideGeocoder {

  public static Geocoder provideGeocoder(MapModule instance, Context context) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideGeocoder(context));
  }
}
