/*
 * Creates a FusedLocationProviderClient for the supplied Context through
 * MapModule.provideLocationClient, and a null client raises NullPointerException.
 */
package app.di3;

import android.content.Context;
import com.google.android.gms.location.FusedLocationProviderClient;

public final class ProvideLocationClient
    {

  public static FusedLocationProviderClient provideLocationClient(
      MapModule instance, Context context) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideLocationClient(context));
  }
}
