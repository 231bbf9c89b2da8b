package app.di2;

import sr.w_2;

/**
 * Each get() calls module.createLoggingInterceptor again; only the module is held.
 */
public final class SessionFactory implements ma.a_2 {
    private final NetworkModule module;

    public SessionFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public w_2 get() {
        return provideSession(module);
    }

    public static SessionFactory create(NetworkModule module) {
        return new SessionFactory(module);
    }

    public static w_2 provideSession(NetworkModule module) {
        return z8.b_2.c(module.createLoggingInterceptor());
    }
}
