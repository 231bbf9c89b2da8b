/*
 * Supplies an Integer that NetworkModule.getConnectTimeout derives from a Context, with get()
 * boxing the int returned by provideIntConfig.
 */
package app.di2;

import android.content.Context;

public final class IntConfigFactory implements javax.inject.Provider {
    private final NetworkModule module;
    /**
     * The Context comes from this provider on each get() and is passed straight to
     * getConnectTimeout.
     */
    private final javax.inject.Provider<Context> contextProvider;

    public IntConfigFactory(NetworkModule module,
                            javax.inject.Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Integer get() {
        return provideIntConfig(module, contextProvider.get());
    }

    public static IntConfigFactory create(NetworkModule module,
                                          javax.inject.Provider<Context> contextProvider) {
        return new IntConfigFactory(module, contextProvider);
    }

    public static int provideIntConfig(NetworkModule module, Context context) {
        // No null check is needed because the result is a primitive int.
        return module.getConnectTimeout(context);
    }
}
