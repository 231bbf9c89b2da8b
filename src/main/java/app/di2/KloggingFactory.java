package app.di2;

import com.galvalia.kazangfilelogger.worker.Klogging;

/**
 * Each get() calls module.provideLogger again; only the module is held here.
 */
public final class KloggingFactory implements ma.a_2 {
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
        return z8.b_2.c(module.provideLogger());
    }
}
