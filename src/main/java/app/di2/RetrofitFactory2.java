package app.di2;

import retrofit2.Retrofit;

import http.HttpClient;

import inject.Provider;

import checks.Checks;

/**
 * Supplies the Retrofit that ContextModule.createRetrofit builds over an HttpClient.
 */
public final class RetrofitFactory2 implements Provider {
  private final ContextModule module;

  private final Provider<HttpClient> clientProvider;

  public RetrofitFactory2(ContextModule module, Provider<HttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  public static RetrofitFactory2 create(ContextModule module,
                                        Provider<HttpClient> clientProvider) {
    return new RetrofitFactory2(module, clientProvider);
  }

  public static Retrofit provideRetrofit(ContextModule module, HttpClient client) {
    return Checks.checkNotNull(module.createRetrofit(client));
  }

  /**
   * Whether calls share one HttpClient depends on clientProvider. This class holds no instance.
   */
  @Override
  public Retrofit get() {
    return provideRetrofit(module, clientProvider.get());
  }
}
