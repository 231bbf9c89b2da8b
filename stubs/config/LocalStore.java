/*
 * Stand-in for the vendor Bluetooth magstripe reader/encoder SDK (not served anywhere), under the names
 * the app imports: the type its DI hands out for the reader's configuration (see config/AppConfig.java).
 */
package config;

public interface LocalStore {
}
