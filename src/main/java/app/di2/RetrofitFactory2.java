package app.di2;

import retrofit2.Retrofit;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies the Retrofit that NetworkModule.createRetrofit builds over an OkHttpClient.
 */
public final class RetrofitFactory2 implements Provider {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  public RetrofitFactory2(NetworkModule module, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  public static RetrofitFactory2 create(NetworkModule module,
                                        Provider<OkHttpClient> clientProvider) {
    return new RetrofitFactory2(module, clientProvider);
  }

  public static Retrofit provideRetrofit(NetworkModule module, OkHttpClient client) {
    return Preconditions.checkNotNull(module.createRetrofit(client));
  }

  /**
   * Whether calls share one OkHttpClient depends on clientProvider. This class holds no instance.
   */
  @Override
  public Retrofit get() {
    return provideRetrofit(module, clientProvider.get());
  }
}
