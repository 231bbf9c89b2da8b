/*
 * Supplies the okhttp3 Interceptor that NetworkModule.createLoggingInterceptor builds, the type
 * ApiConfigFactory takes through its sessionProvider.
 */
package app.di2;

import okhttp3.Interceptor;

public final class SessionFactory implements javax.inject.Provider {
    private final NetworkModule module;

    public SessionFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public Interceptor get() {
        return provideSession(module);
    }

    public static SessionFactory create(NetworkModule module) {
        return new SessionFactory(module);
    }

    public static Interceptor provideSession(NetworkModule module) {
        // A null interceptor from the module throws NullPointerException here.
        return dagger.internal.Preconditions.checkNotNull(module.createLoggingInterceptor());
    }
}
