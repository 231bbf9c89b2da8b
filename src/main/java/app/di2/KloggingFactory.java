/*
 * Makes the Klogging from AppModule.provideLoggingService injectable, with no dependency beyond
 * the module.
 */
package app.di2;

import com.galvalia.kazangfilelogger.worker.Klogging;

/**
 * Each get() calls module.provideLoggingService again; only the module is held here.
 */
public final class KloggingFactory implements javax.inject.Provider {
    private final AppModule module;

    public KloggingFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Klogging get() {
        return provideKlogging(module);
    }

    public static KloggingFactory create(AppModule module) {
        return new KloggingFactory(module);
    }

    public static Klogging provideKlogging(AppModule module) {
        // The module's method name differs from this one; the returned Klogging is whatever
        // provideLoggingService gives, and null throws NullPointerException.
        return dagger.internal.Preconditions.checkNotNull(module.provideLoggingService());
    }
}
