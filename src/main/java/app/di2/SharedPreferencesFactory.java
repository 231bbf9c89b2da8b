/*
 * Derives SharedPreferences from a Context through AppModule.provideSharedPreferences, fetching
 * the Context from contextProvider on every get(). The result is the type that CacheFactory,
 * CredentialStoreFactory, PreferencesStoreFactory, SettingsStoreFactory and ApiConfigFactory take.
 */
package app.di2;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPreferencesFactory implements javax.inject.Provider {
  private final AppModule module;
  private final javax.inject.Provider<Context> contextProvider;

  public SharedPreferencesFactory(AppModule module,
                                  javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(module, contextProvider.get());
  }

  public static SharedPreferencesFactory create(AppModule module,
                                                javax.inject.Provider<Context> contextProvider) {
    return new SharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideSharedPreferences(AppModule module, Context context) {
    // checkNotNull throws NullPointerException if the module returns null.
    return dagger.internal.Preconditions.checkNotNull(module.provideSharedPreferences(context));
  }
}
