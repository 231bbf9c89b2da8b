package app.di2;

import android.content.SharedPreferences;
import app.data.repository.ItemSource;

/**
 * Shares its SharedPreferences source type with the other storage factories.
 */
public final class CacheFactory implements ma.a_2 {
    private final StorageModule module;
    private final ma.a_2<SharedPreferences> preferencesProvider;

    public CacheFactory(StorageModule module,
                        ma.a_2<SharedPreferences> preferencesProvider) {
        this.module = module;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public ItemSource get() {
        return provideCache(module, preferencesProvider.get());
    }

    public static CacheFactory create(StorageModule module,
                                      ma.a_2<SharedPreferences> preferencesProvider) {
        return new CacheFactory(module, preferencesProvider);
    }

    /**
     * Returns the ItemSource from module.provideSettingsStorage over the given preferences;
     * nothing else is held.
     */
    public static ItemSource provideCache(StorageModule module,
                                          SharedPreferences preferences) {
        return z8.b_2.c(module.provideSettingsStorage(preferences));
    }
}
