package app.di2;

import android.content.SharedPreferences;
import app.session.SessionStorage;

/**
 * Shares its SharedPreferences source type with CacheFactory, SettingsStoreFactory and
 * CredentialStoreFactory.
 */
public final class PreferencesStoreFactory implements ma.a_2 {
  private final StorageModule module;
  private final ma.a_2<SharedPreferences> preferencesProvider;

  public PreferencesStoreFactory(StorageModule module,
                                 ma.a_2<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SessionStorage get() {
    return providePreferencesStore(module, preferencesProvider.get());
  }

  public static PreferencesStoreFactory create(StorageModule module,
                                               ma.a_2<SharedPreferences> preferencesProvider) {
    return new PreferencesStoreFactory(module, preferencesProvider);
  }

  /**
   * Returns the SessionStorage from module.provideAuthStorage over the given preferences; this
   * class holds nothing else.
   */
  public static SessionStorage providePreferencesStore(StorageModule module,
                                                     SharedPreferences preferences) {
    return z8.b_2.c(module.provideAuthStorage(preferences));
  }
}
