package app.di2;

import android.content.Context;
import android.content.SharedPreferences;
import sr.a0_2;
import sr.w_2;

/**
 * Builds an a0_2 through module.createHttpClient from six inputs, each pulled from its own
 * provider on every get(); nothing is cached.
 */
public final class ApiConfigFactory implements ma.a_2 {
    private final NetworkModule module;
    private final ma.a_2<Context> contextProvider;
    private final ma.a_2<SharedPreferences> preferencesProvider;
    private final ma.a_2<w_2> sessionProvider;
    /**
     * The three Integer providers share one type, so wiring them in the wrong order still
     * compiles; the order is connect, read, cache.
     */
    private final ma.a_2<Integer> connectTimeoutProvider;
    private final ma.a_2<Integer> readTimeoutProvider;
    private final ma.a_2<Integer> cacheDurationProvider;

    public ApiConfigFactory(
            NetworkModule module,
            ma.a_2<Context> contextProvider,
            ma.a_2<SharedPreferences> preferencesProvider,
            ma.a_2<w_2> sessionProvider,
            ma.a_2<Integer> connectTimeoutProvider,
            ma.a_2<Integer> readTimeoutProvider,
            ma.a_2<Integer> cacheDurationProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
        this.sessionProvider = sessionProvider;
        this.connectTimeoutProvider = connectTimeoutProvider;
        this.readTimeoutProvider = readTimeoutProvider;
        this.cacheDurationProvider = cacheDurationProvider;
    }

    /**
     * The Integer values are unboxed into int parameters here, so a null from any of the three
     * providers throws NullPointerException before the module is called.
     */
    @Override
    public a0_2 get() {
        return provideApiConfig(
                module,
                contextProvider.get(),
                preferencesProvider.get(),
                sessionProvider.get(),
                connectTimeoutProvider.get(),
                readTimeoutProvider.get(),
                cacheDurationProvider.get());
    }

    public static ApiConfigFactory create(
            NetworkModule module,
            ma.a_2<Context> contextProvider,
            ma.a_2<SharedPreferences> preferencesProvider,
            ma.a_2<w_2> sessionProvider,
            ma.a_2<Integer> connectTimeoutProvider,
            ma.a_2<Integer> readTimeoutProvider,
            ma.a_2<Integer> cacheDurationProvider) {
        return new ApiConfigFactory(
                module,
                contextProvider,
                preferencesProvider,
                sessionProvider,
                connectTimeoutProvider,
                readTimeoutProvider,
                cacheDurationProvider);
    }

    /**
     * All three int arguments share a type, so keep the order connect timeout, read timeout, cache
     * duration when calling directly.
     */
    public static a0_2 provideApiConfig(
            NetworkModule module,
            Context context,
            SharedPreferences preferences,
            w_2 session,
            int connectTimeoutSeconds,
            int readTimeoutSeconds,
            int cacheDurationMinutes) {
        return z8.b_2.c(
                module.createHttpClient(
                        context,
                        preferences,
                        session,
                        connectTimeoutSeconds,
                        readTimeoutSeconds,
                        cacheDurationMinutes));
    }
}
