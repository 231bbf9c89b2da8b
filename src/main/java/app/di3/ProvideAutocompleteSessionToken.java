package app.di3;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;

public final class ProvideAutocompleteSessionToken
    implements ma.a_2<AutocompleteSessionToken> {

  public static AutocompleteSessionToken provideAutocompleteSessionToken(
      MapModule instance) {
    // No arguments. Each call invokes the module again, and nothing is cached here.
    return z8.b_2.c(instance.provideAutocompleteSessionToken());
  }
}
