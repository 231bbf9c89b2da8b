/*
 * Builds stores that read and write the SharedPreferences passed in. The SessionStorage from
 * provideAuthStorage is an argument of the favourites, operator and product storage methods, so it
 * has to be created first. Passing one instance to all three ties them to the same session store.
 * Each call constructs a new object.
 */
package app.di2

import android.content.SharedPreferences
import app.data.repository.ItemSource
import app.favourites.FavouritesRepository
import app.session.SessionStorage
import app.settings2.SettingsStore
import dashboard.SharedPreferencesTabStore
import data.storage.prefs.PreferencesSessionStore
import favourites.FavouritesStorage
import operatorstorage.OperatorStorage
import operator.store.OperatorStore
import product3.ProductCacheRepository
import product.storage.ProductStorage
import settings.data.SettingsRepositoryImpl

class StorageModule {

  fun provideAuthStorage(sharedPreferences: SharedPreferences): SessionStorage {
    return PreferencesSessionStore(sharedPreferences)
  }

  /**
   * The tab store and the settings repository get only the preferences, not the session store.
   */
  fun provideSettingsStorage(sharedPreferences: SharedPreferences): ItemSource {
    return SharedPreferencesTabStore(sharedPreferences)
  }

  fun provideDeviceStatusStorage(sharedPreferences: SharedPreferences): SettingsStore {
    return SettingsRepositoryImpl(sharedPreferences)
  }

  fun provideSessionStorage(
    authStorage: SessionStorage,
    sharedPreferences: SharedPreferences,
  ): FavouritesStorage {
    return FavouritesRepository(authStorage, sharedPreferences)
  }

  fun provideAccountStorage(
    authStorage: SessionStorage,
    sharedPreferences: SharedPreferences
  ): OperatorStorage {
    return OperatorStore(authStorage, sharedPreferences)
  }

  fun provideProductStorage(
    authStorage: SessionStorage,
    sharedPreferences: SharedPreferences
  ): ProductStorage {
    return ProductCacheRepository(authStorage, sharedPreferences)
  }
}
