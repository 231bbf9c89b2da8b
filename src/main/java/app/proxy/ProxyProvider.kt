/*
 * Builds the HTTP proxy for network calls from shared preferences, and sets or clears the JVM-wide
 * http.proxyHost and http.proxyPort properties to match.
 */
package app.proxy

import android.content.Context
import android.content.SharedPreferences
import app.core.AppConfig
import app.errors.AppError
import app.errors.ErrorLogger
import app.preferences.PreferenceKey
import java.net.InetSocketAddress
import java.net.Proxy

/**
 * Proxy factory interface
 */
interface ProxyProvider{

    /**
     * creates a new proxy object with the specified context and preferences
     */
    fun createProxy(applicationContext: Context,sharedPreferences:SharedPreferences):Proxy?{
        // the sub-domain override only applies to QA builds
        if ("production".equals("QA", ignoreCase = true)) {
            sharedPreferences.getString(PreferenceKey.SUB_DOMAIN.value, "https://testapi.vendor.example")?.let {
                AppConfig.setSubDomain(it)
            }
        }
        // A missing PROXY_ENABLED preference counts as enabled.
        if (sharedPreferences.getBoolean(PreferenceKey.PROXY_ENABLED.value, true)) {
            System.setProperty("http.proxyHost", "proxy.vendor.example")
            System.setProperty("http.proxyPort", 30720.toString())
            try {
                // The port is read back from the system property and parsed; any failure is
                // logged, and the method then falls through to return null.
                return Proxy(
                        Proxy.Type.HTTP, if (System.getProperty("http.proxyPort") != null)
                    InetSocketAddress(System.getProperty("http.proxyHost"), Integer.parseInt(System.getProperty("http.proxyPort"))) else null)
            } catch (e: Exception) {
               ErrorLogger.logError(AppError.GenericError(e))
            }
        } else {
            // When the proxy is disabled, both properties are removed and null is returned,
            // meaning no proxy.
            System.clearProperty("http.proxyHost")
            System.clearProperty("http.proxyPort")
            return null
        }
        return null
    }
}
