/*
 * Singleton ProxyProvider that delegates createProxy unchanged to the interface's default
 * implementation.
 */
package app.proxy

import android.content.Context
import android.content.SharedPreferences
import java.net.Proxy

object DefaultProxyProvider:ProxyProvider{
    override fun createProxy(applicationContext: Context, sharedPreferences: SharedPreferences): Proxy? {
        return super.createProxy(applicationContext, sharedPreferences)
    }

}
