/*
 * Supplies a SessionStorage built by StorageModule.provideAuthStorage from SharedPreferences; the
 * SessionStorage it returns is the type CredentialStoreFactory's storeProvider yields.
 */
package app.di2;

import android.content.SharedPreferences;
import app.session.SessionStorage;

public final class PreferencesStoreFactory implements javax.inject.Provider {
  private final StorageModule module;
  /**
   * Asked for SharedPreferences on each get(); this class holds no storage object.
   */
  private final javax.inject.Provider<SharedPreferences> preferencesProvider;

  public PreferencesStoreFactory(StorageModule module,
                                 javax.inject.Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SessionStorage get() {
    return providePreferencesStore(module, preferencesProvider.get());
  }

  public static PreferencesStoreFactory create(StorageModule module,
                                               javax.inject.Provider<SharedPreferences> preferencesProvider) {
    return new PreferencesStoreFactory(module, preferencesProvider);
  }

  public static SessionStorage providePreferencesStore(StorageModule module,
                                                     SharedPreferences preferences) {
    // Delegates to provideAuthStorage despite this method's name, and throws NullPointerException
    // on a null result.
    return dagger.internal.Preconditions.checkNotNull(module.provideAuthStorage(preferences));
  }
}
