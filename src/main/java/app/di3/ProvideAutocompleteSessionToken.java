/*
 * Obtains a Places AutocompleteSessionToken from MapModule, which takes no inputs here, and a null
 * token raises NullPointerException.
 */
package app.di3;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;

public final class ProvideAutocompleteSessionToken
    {

  public static AutocompleteSessionToken provideAutocompleteSessionToken(
      MapModule instance) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideAutocompleteSessionToken());
  }
}
