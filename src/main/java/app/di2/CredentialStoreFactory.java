/*
 * Produces a ProductService from a SessionStorage and SharedPreferences by way of
 * StorageModule.provideSessionStorage. get() resolves both inputs from their providers and passes
 * them to the static provide method, which keeps the module's argument order.
 */
package app.di2;

import android.content.SharedPreferences;
import app.session.SessionStorage;
import product.ProductService;

public final class CredentialStoreFactory implements javax.inject.Provider {
  private final StorageModule module;
  /**
   * PreferencesStoreFactory in this package returns a SessionStorage, the type this provider
   * yields.
   */
  private final javax.inject.Provider<SessionStorage> storeProvider;
  private final javax.inject.Provider<SharedPreferences> preferencesProvider;

  public CredentialStoreFactory(StorageModule module,
                                javax.inject.Provider<SessionStorage> storeProvider,
                                javax.inject.Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ProductService get() {
    // storeProvider.get() runs before preferencesProvider.get() because Java evaluates arguments
    // left to right, which matters if either provider has side effects.
    return provideCredentialStore(module, storeProvider.get(), preferencesProvider.get());
  }

  public static CredentialStoreFactory create(StorageModule module,
                                              javax.inject.Provider<SessionStorage> storeProvider,
                                              javax.inject.Provider<SharedPreferences> preferencesProvider) {
    return new CredentialStoreFactory(module, storeProvider, preferencesProvider);
  }

  public static ProductService provideCredentialStore(StorageModule module,
                                                    SessionStorage store,
                                                    SharedPreferences preferences) {
    // Arguments reach the module as store, then preferences; a null result throws
    // NullPointerException.
    return dagger.internal.Preconditions.checkNotNull(module.provideSessionStorage(store, preferences));
  }
}
