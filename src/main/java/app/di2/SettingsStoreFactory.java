/*
 * Supplies a SettingsStore built from SharedPreferences by
 * StorageModule.provideDeviceStatusStorage; get() resolves the preferences from
 * preferencesProvider and delegates to the static provide method.
 */
package app.di2;

import android.content.SharedPreferences;
import app.settings2.SettingsStore;

public final class SettingsStoreFactory implements javax.inject.Provider {
  private final StorageModule module;
  /**
   * SharedPreferencesFactory in this package is a Provider of SharedPreferences, the type this
   * field yields.
   */
  private final javax.inject.Provider<SharedPreferences> preferencesProvider;

  public SettingsStoreFactory(StorageModule module,
                              javax.inject.Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SettingsStore get() {
    return provideSettingsStore(module, preferencesProvider.get());
  }

  public static SettingsStoreFactory create(StorageModule module,
                                            javax.inject.Provider<SharedPreferences> preferencesProvider) {
    return new SettingsStoreFactory(module, preferencesProvider);
  }

  public static SettingsStore provideSettingsStore(StorageModule module,
                                                   SharedPreferences preferences) {
    // The module method called here is provideDeviceStatusStorage, not one named after
    // SettingsStore; a null result throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNull(module.provideDeviceStatusStorage(preferences));
  }
}
