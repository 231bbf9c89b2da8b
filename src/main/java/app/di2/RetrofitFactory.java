/*
 * Links the HTTP layer to the service layer. An OkHttpClient, the type ApiConfigFactory returns,
 * goes into NetworkModule.createLoopbackRetrofit. The Retrofit that comes back is the type each
 * service factory in this package takes through its retrofitProvider.
 */
package app.di2;

import retrofit2.Retrofit;
import okhttp3.OkHttpClient;

/**
 * Takes its OkHttpClient client from clientProvider on every get(); no Retrofit is kept here.
 */
public final class RetrofitFactory implements javax.inject.Provider {
    private final NetworkModule module;
    private final javax.inject.Provider<OkHttpClient> clientProvider;

    public RetrofitFactory(NetworkModule module,
                           javax.inject.Provider<OkHttpClient> clientProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
    }

    @Override
    public Retrofit get() {
        return provideRetrofit(module, clientProvider.get());
    }

    public static RetrofitFactory create(NetworkModule module,
                                         javax.inject.Provider<OkHttpClient> clientProvider) {
        return new RetrofitFactory(module, clientProvider);
    }

    public static Retrofit provideRetrofit(NetworkModule module, OkHttpClient client) {
        // checkNotNull returns the Retrofit unchanged, or throws NullPointerException if the
        // module yields null.
        return dagger.internal.Preconditions.checkNotNull(module.createLoopbackRetrofit(client));
    }
}
