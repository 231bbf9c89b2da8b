/*
 * Obtains a SupportMapFragment from MapModule.provideMapFragment with no arguments, throwing if it
 * is null.
 */
package app.di3;

import com.google.android.gms.maps.SupportMapFragment;

public final class ProvideMapFragment {

  public static SupportMapFragment provideMapFragment(MapModule instance) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideMapFragment());
  }
}
