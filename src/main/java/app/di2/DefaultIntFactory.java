/*
 * Supplies an Integer computed from a Context by NetworkModule.getReadTimeout, the boxed type that
 * ApiConfigFactory's Integer providers yield.
 */
package app.di2;

import android.content.Context;

public final class DefaultIntFactory implements javax.inject.Provider {
    private final NetworkModule module;
    private final javax.inject.Provider<Context> contextProvider;

    public DefaultIntFactory(NetworkModule module,
                             javax.inject.Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Integer get() {
        // The int from provideDefaultInt is autoboxed to Integer to satisfy get()'s return type.
        return provideDefaultInt(module, contextProvider.get());
    }

    public static DefaultIntFactory create(NetworkModule module,
                                           javax.inject.Provider<Context> contextProvider) {
        return new DefaultIntFactory(module, contextProvider);
    }

    public static int provideDefaultInt(NetworkModule module, Context context) {
        // No checkNotNull here: a primitive int cannot be null, so the module's value is returned
        // as is.
        return module.getReadTimeout(context);
    }
}
