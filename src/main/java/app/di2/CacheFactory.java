/*
 * Supplies an ItemSource built from SharedPreferences by StorageModule.provideSettingsStorage; the
 * preferences come from preferencesProvider on each get().
 */
package app.di2;

import android.content.SharedPreferences;
import app.data.repository.ItemSource;

public final class CacheFactory implements javax.inject.Provider {
    private final StorageModule module;
    /**
     * SharedPreferencesFactory in this package is a Provider returning SharedPreferences from
     * AppModule.
     */
    private final javax.inject.Provider<SharedPreferences> preferencesProvider;

    public CacheFactory(StorageModule module,
                        javax.inject.Provider<SharedPreferences> preferencesProvider) {
        this.module = module;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public ItemSource get() {
        return provideCache(module, preferencesProvider.get());
    }

    public static CacheFactory create(StorageModule module,
                                      javax.inject.Provider<SharedPreferences> preferencesProvider) {
        return new CacheFactory(module, preferencesProvider);
    }

    public static ItemSource provideCache(StorageModule module,
                                          SharedPreferences preferences) {
        // Named provideCache but delegates to provideSettingsStorage; the module call defines what
        // is returned, and a null result throws NullPointerException.
        return dagger.internal.Preconditions.checkNotNull(module.provideSettingsStorage(preferences));
    }
}
