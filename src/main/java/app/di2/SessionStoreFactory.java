/*
 * Supplies a ProductRepository. get() fetches a SessionStorage and a SharedPreferences from their
 * providers and passes them to the static provideSessionStore, which asks
 * module.provideProductStorage for the repository. Only the module and the two providers are held,
 * so no repository is kept between calls.
 */
package app.di2;

import android.content.SharedPreferences;

import app.session.SessionStorage;

import product2.ProductRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class SessionStoreFactory implements Provider {
  private final StorageModule module;

  private final Provider<SessionStorage> sessionProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public SessionStoreFactory(StorageModule module, Provider<SessionStorage> sessionProvider,
                             Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static SessionStoreFactory create(StorageModule module,
                                           Provider<SessionStorage> sessionProvider,
                                           Provider<SharedPreferences> preferencesProvider) {
    return new SessionStoreFactory(module, sessionProvider, preferencesProvider);
  }

  /**
   * Static entry point for callers that already hold both dependencies. The result passes through
   * Preconditions.checkNotNull.
   */
  public static ProductRepository provideSessionStore(StorageModule module, SessionStorage session,
                                                      SharedPreferences sharedPreferences) {
    // The module receives the session first and the preferences second, in the same order as this
    // method's parameters.
    return Preconditions.checkNotNull(module.provideProductStorage(session, sharedPreferences));
  }

  @Override
  public ProductRepository get() {
    // Arguments are evaluated left to right, so the session provider is queried first; an
    // exception from it means preferencesProvider.get() is never called. Each call builds through
    // the module again.
    return provideSessionStore(module, sessionProvider.get(), preferencesProvider.get());
  }
}
