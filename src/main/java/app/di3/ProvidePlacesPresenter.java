/*
 * Combines four MapModule-built objects, the MapRouter, PlacesClient, Geocoder and
 * AutocompleteSessionToken, into a PlacesPresenter via MapModule.provideMapPresenter.
 */
package app.di3;

import android.location.Geocoder;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.net.PlacesClient;
import places.MapRouter;
import places.PlacesPresenter;

public final class ProvidePlacesPresenter {

  /**
   * Each input type has a matching provider in this package: ProvideMapRouter,
   * ProvidePlacesClient, ProvideGeocoder and ProvideAutocompleteSessionToken.
   */
  public static PlacesPresenter providePlacesPresenter(MapModule instance, MapRouter mapRouter,
      PlacesClient placesClient, Geocoder geocoder,
      AutocompleteSessionToken autocompleteSessionToken) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideMapPresenter(mapRouter, placesClient, geocoder, autocompleteSessionToken));
  }
}
