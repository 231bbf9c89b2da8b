/*
 * Returns the default store configuration that AppStoreConfig creates.
 */
package app.di2

import appstore.AppStoreConfig
import config.StoreConfig

class ConfigModule {
  fun provideConfig(): StoreConfig {
    return AppStoreConfig.createDefaultConfig()
  }
}
