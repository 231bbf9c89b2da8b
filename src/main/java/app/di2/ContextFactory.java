/*
 * Supplies a Context, the type that SharedPreferencesFactory, DefaultIntFactory, IntConfigFactory
 * and ApiConfigFactory take through their Provider<Context> parameters.
 */
package app.di2;

import android.content.Context;

/**
 * Holds only the module; every get() asks provideAppContext again and keeps nothing.
 */
public final class ContextFactory implements javax.inject.Provider {
    private final AppModule module;

    public ContextFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return provideContext(module);
    }

    public static ContextFactory create(AppModule module) {
        return new ContextFactory(module);
    }

    public static Context provideContext(AppModule module) {
        // A null from provideAppContext becomes a NullPointerException here.
        return dagger.internal.Preconditions.checkNotNull(module.provideAppContext());
    }
}
