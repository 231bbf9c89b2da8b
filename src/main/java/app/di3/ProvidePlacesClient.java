/*
 * Creates a Places PlacesClient for the given Context via MapModule.providePlacesClient, and a
 * null client throws NullPointerException.
 */
package app.di3;

import android.content.Context;
import com.google.android.libraries.places.api.net.PlacesClient;

public final class ProvidePlacesClient {

  public static PlacesClient providePlacesClient(MapModule instance,
      Context context) {
    return dagger.internal.Preconditions.checkNotNull(instance.providePlacesClient(context));
  }
}
