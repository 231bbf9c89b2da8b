/*
 * Exposes ConfigModule.provideConfig as an injectable LocalStore; get() calls the static
 * provideLocalStore each time and keeps no instance.
 */
package app.di2;

import config.LocalStore;

public final class LocalStoreFactory implements javax.inject.Provider {
    private final ConfigModule module;

    public LocalStoreFactory(ConfigModule module) {
        this.module = module;
    }

    @Override
    public LocalStore get() {
        return provideLocalStore(module);
    }

    public static LocalStoreFactory create(ConfigModule module) {
        return new LocalStoreFactory(module);
    }

    public static LocalStore provideLocalStore(ConfigModule module) {
        // A null LocalStore from the module throws NullPointerException.
        return dagger.internal.Preconditions.checkNotNull(module.provideConfig());
    }
}
