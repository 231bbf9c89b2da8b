package app.di2;

import android.content.SharedPreferences;
import app.session.SessionStorage;
import product.ProductService;

/**
 * Needs both a SessionStorage and SharedPreferences provider; only these and the module are held.
 */
public final class CredentialStoreFactory implements ma.a_2 {
  private final StorageModule module;
  private final ma.a_2<SessionStorage> storeProvider;
  private final ma.a_2<SharedPreferences> preferencesProvider;

  public CredentialStoreFactory(StorageModule module,
                                ma.a_2<SessionStorage> storeProvider,
                                ma.a_2<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * storeProvider is asked before preferencesProvider on each get(), by Java's left-to-right
   * argument order; keep that if either provider depends on the other.
   */
  @Override
  public ProductService get() {
    return provideCredentialStore(module, storeProvider.get(), preferencesProvider.get());
  }

  public static CredentialStoreFactory create(StorageModule module,
                                              ma.a_2<SessionStorage> storeProvider,
                                              ma.a_2<SharedPreferences> preferencesProvider) {
    return new CredentialStoreFactory(module, storeProvider, preferencesProvider);
  }

  /**
   * Returns the ProductService from module.provideSessionStorage over the given store and
   * preferences.
   */
  public static ProductService provideCredentialStore(StorageModule module,
                                                    SessionStorage store,
                                                    SharedPreferences preferences) {
    return z8.b_2.c(module.provideSessionStorage(store, preferences));
  }
}
