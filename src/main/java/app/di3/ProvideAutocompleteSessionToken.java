package app.di3;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;

public final class ProvideAutocompleteSessionToken
    implements javax.inject.Provider<AutocompleteSessionToken> {

  public static AutocompleteSessionToken provideAutocompleteSessionToken(
      MapModule instance) {
    // No arguments. Each call invokes the module again, and nothing is cached here.
    return dagger.internal.Preconditions.c(instance.provideAutocompleteSessionToken());
  }
}
