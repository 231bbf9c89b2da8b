/*
 * Supplies an OperatorStorage built from a SessionStorage and a SharedPreferences. get() pulls one
 * of each from its two providers, and the static provideSessionCache hands them to
 * module.provideAccountStorage. The factory keeps only the module and the providers, so every
 * get() builds through the module again.
 */
package app.di2;

import android.content.SharedPreferences;

import app.session.SessionStorage;

import operator.storage.OperatorStorage;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class SessionCacheFactory implements Provider {
  private final StorageModule module;

  private final Provider<SessionStorage> sessionProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public SessionCacheFactory(StorageModule module, Provider<SessionStorage> sessionProvider,
                             Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static SessionCacheFactory create(StorageModule module,
                                           Provider<SessionStorage> sessionProvider,
                                           Provider<SharedPreferences> preferencesProvider) {
    return new SessionCacheFactory(module, sessionProvider, preferencesProvider);
  }

  public static OperatorStorage provideSessionCache(StorageModule module, SessionStorage session,
                                                    SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNull(module.provideAccountStorage(session, sharedPreferences));
  }

  @Override
  public OperatorStorage get() {
    // Java evaluates arguments left to right, so sessionProvider.get() runs before
    // preferencesProvider.get(). If the first call throws, the second provider is never asked.
    return provideSessionCache(module, sessionProvider.get(), preferencesProvider.get());
  }
}
