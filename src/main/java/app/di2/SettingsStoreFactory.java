package app.di2;

import android.content.SharedPreferences;
import app.settings2.SettingsStore;

/**
 * Shares its SharedPreferences source type with the other storage factories.
 */
public final class SettingsStoreFactory implements ma.a_2 {
  private final StorageModule module;
  private final ma.a_2<SharedPreferences> preferencesProvider;

  public SettingsStoreFactory(StorageModule module,
                              ma.a_2<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SettingsStore get() {
    return provideSettingsStore(module, preferencesProvider.get());
  }

  public static SettingsStoreFactory create(StorageModule module,
                                            ma.a_2<SharedPreferences> preferencesProvider) {
    return new SettingsStoreFactory(module, preferencesProvider);
  }

  /**
   * Returns module.provideDeviceStatusStorage typed as SettingsStore; the preferences come from
   * preferencesProvider on every get().
   */
  public static SettingsStore provideSettingsStore(StorageModule module,
                                                   SharedPreferences preferences) {
    return z8.b_2.c(module.provideDeviceStatusStorage(preferences));
  }
}
