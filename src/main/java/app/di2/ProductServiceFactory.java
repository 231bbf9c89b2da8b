/*
 * Creates a RetrofitProductService from a Retrofit instance via
 * RetrofitServiceModule.createProductService; get() resolves the Retrofit from retrofitProvider
 * and then calls the static provide method, keeping nothing between calls.
 */
package app.di2;

import net.galvalia.phoenix.data.remote.main.product.retrofit.RetrofitProductService;
import retrofit2.Retrofit;

public final class ProductServiceFactory implements javax.inject.Provider {
    private final RetrofitServiceModule module;
    /**
     * RetrofitFactory in this package is a Provider of Retrofit, the type this field yields.
     */
    private final javax.inject.Provider<Retrofit> retrofitProvider;

    public ProductServiceFactory(RetrofitServiceModule module,
                                 javax.inject.Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public RetrofitProductService get() {
        return provideProductService(module, retrofitProvider.get());
    }

    public static ProductServiceFactory create(RetrofitServiceModule module,
                                               javax.inject.Provider<Retrofit> retrofitProvider) {
        return new ProductServiceFactory(module, retrofitProvider);
    }

    public static RetrofitProductService provideProductService(RetrofitServiceModule module,
                                                               Retrofit retrofit) {
        // checkNotNull throws NullPointerException when the module returns null.
        return dagger.internal.Preconditions.checkNotNull(module.createProductService(retrofit));
    }
}
