/*
 * Assembles the HTTP client at the base of the network graph. A Context, SharedPreferences, an
 * okhttp3 Interceptor and three Integer settings go into NetworkModule.createHttpClient. The
 * resulting OkHttpClient is the type RetrofitFactory's clientProvider yields. The Integer values
 * are unboxed to int on the way into provideApiConfig, so the static method works on plain ints
 * while get() works on boxed ones.
 */
package app.di2;

import android.content.Context;
import android.content.SharedPreferences;
import okhttp3.OkHttpClient;
import okhttp3.Interceptor;

/**
 * Builds an OkHttpClient through module.createHttpClient from six inputs, each pulled from its own
 * provider on every get(); nothing is cached.
 */
public final class ApiConfigFactory implements javax.inject.Provider {
    private final NetworkModule module;
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<SharedPreferences> preferencesProvider;
    /**
     * SessionFactory in this package returns an Interceptor built by
     * NetworkModule.createLoggingInterceptor, the type this provider yields.
     */
    private final javax.inject.Provider<Interceptor> sessionProvider;
    /**
     * The three Integer providers share one type, so swapping them when wiring still compiles;
     * only their position in the constructor and in provideApiConfig tells them apart.
     */
    private final javax.inject.Provider<Integer> connectTimeoutProvider;
    private final javax.inject.Provider<Integer> readTimeoutProvider;
    private final javax.inject.Provider<Integer> cacheDurationProvider;

    public ApiConfigFactory(
            NetworkModule module,
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<SharedPreferences> preferencesProvider,
            javax.inject.Provider<Interceptor> sessionProvider,
            javax.inject.Provider<Integer> connectTimeoutProvider,
            javax.inject.Provider<Integer> readTimeoutProvider,
            javax.inject.Provider<Integer> cacheDurationProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
        this.sessionProvider = sessionProvider;
        this.connectTimeoutProvider = connectTimeoutProvider;
        this.readTimeoutProvider = readTimeoutProvider;
        this.cacheDurationProvider = cacheDurationProvider;
    }

    @Override
    public OkHttpClient get() {
        // Arguments are evaluated left to right, so contextProvider is asked first and
        // cacheDurationProvider last. A null Integer from any of the last three throws
        // NullPointerException while unboxing, before createHttpClient runs.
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
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<SharedPreferences> preferencesProvider,
            javax.inject.Provider<Interceptor> sessionProvider,
            javax.inject.Provider<Integer> connectTimeoutProvider,
            javax.inject.Provider<Integer> readTimeoutProvider,
            javax.inject.Provider<Integer> cacheDurationProvider) {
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
     * Takes plain ints, so a caller using this directly skips the unboxing step; the module's
     * client is still checked for null before it is returned.
     */
    public static OkHttpClient provideApiConfig(
            NetworkModule module,
            Context context,
            SharedPreferences preferences,
            Interceptor session,
            int connectTimeoutSeconds,
            int readTimeoutSeconds,
            int cacheDurationMinutes) {
        return dagger.internal.Preconditions.checkNotNull(
                module.createHttpClient(
                        context,
                        preferences,
                        session,
                        connectTimeoutSeconds,
                        readTimeoutSeconds,
                        cacheDurationMinutes));
    }
}
