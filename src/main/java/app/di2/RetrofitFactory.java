package app.di2;

import retrofit2.Retrofit;
import sr.a0_2;

/**
 * Takes its a0_2 client from clientProvider on every get(); no Retrofit is kept here.
 */
public final class RetrofitFactory implements ma.a_2 {
    private final NetworkModule module;
    private final ma.a_2<a0_2> clientProvider;

    public RetrofitFactory(NetworkModule module,
                           ma.a_2<a0_2> clientProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
    }

    @Override
    public Retrofit get() {
        return provideRetrofit(module, clientProvider.get());
    }

    public static RetrofitFactory create(NetworkModule module,
                                         ma.a_2<a0_2> clientProvider) {
        return new RetrofitFactory(module, clientProvider);
    }

    /**
     * Builds through module.createLoopbackRetrofit with the given client, unchanged.
     */
    public static Retrofit provideRetrofit(NetworkModule module, a0_2 client) {
        return z8.b_2.c(module.createLoopbackRetrofit(client));
    }
}
