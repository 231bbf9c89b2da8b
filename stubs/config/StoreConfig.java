/*
 * Stand-in for the vendor Bluetooth magstripe reader/encoder SDK (not served anywhere): the config type
 * ConfigModule provides (see config/AppConfig.java).
 */
package config;

public interface StoreConfig extends LocalStore {
}
