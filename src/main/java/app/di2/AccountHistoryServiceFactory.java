/*
 * Builds a RetrofitAccountHistoryService on demand. get() pulls a Retrofit from clientProvider and
 * passes it, with the stored RetrofitServiceModule, to the static provideAccountHistoryService,
 * which delegates to module.createAccountHistoryService. No instance is cached, so each get() asks
 * the provider and the module again.
 */
package app.di2;

import net.galvalia.phoenix.data.remote.main.account_history.retrofit.RetrofitAccountHistoryService;

import retrofit2.Retrofit;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class AccountHistoryServiceFactory implements Provider {
  private final RetrofitServiceModule module;

  private final Provider<Retrofit> clientProvider;

  public AccountHistoryServiceFactory(RetrofitServiceModule module,
                                      Provider<Retrofit> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  public static AccountHistoryServiceFactory create(RetrofitServiceModule module,
                                                    Provider<Retrofit> clientProvider) {
    return new AccountHistoryServiceFactory(module, clientProvider);
  }

  public static RetrofitAccountHistoryService provideAccountHistoryService(
      RetrofitServiceModule module, Retrofit client) {
    // A null from the module fails here with a NullPointerException rather than reaching the
    // caller.
    return Preconditions.checkNotNull(module.createAccountHistoryService(client));
  }

  @Override
  public RetrofitAccountHistoryService get() {
    return provideAccountHistoryService(module, clientProvider.get());
  }
}
