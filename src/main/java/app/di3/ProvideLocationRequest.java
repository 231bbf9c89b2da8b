/*
 * Gets a LocationRequest from MapModule.provideLocationRequest with no inputs and rejects null.
 */
package app.di3;

import com.google.android.gms.location.LocationRequest;

public final class ProvideLocationRequest {

  public static LocationRequest provideLocationRequest(MapModule instance) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideLocationRequest());
  }
}
