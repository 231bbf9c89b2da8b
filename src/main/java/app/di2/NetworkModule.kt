/*
 * Builds the HTTP stack: an OkHttpClient with timeouts from integer resources, a logging
 * interceptor and an optional proxy, plus Retrofit instances on that client with Gson conversion
 * and RxJava 2 adapters. The getters and the interceptor factory supply createHttpClient's
 * arguments, and its client feeds both Retrofit factories, which differ only in base URL.
 */
package app.di2

import android.content.Context
import android.content.SharedPreferences
import app.core.AppConfig
import app.proxy.DefaultProxyProvider
import java.util.concurrent.TimeUnit
import net.galvalia.phoenix.R
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import io.reactivex.schedulers.Schedulers

class NetworkModule {

  /**
   * Timeouts are whole seconds, e.g. connectTimeout 30 becomes 30L with TimeUnit.SECONDS. The
   * interceptor is an application interceptor, so it sees each call once rather than each network
   * hop.
   */
  fun createHttpClient(
    applicationContext: Context,
    sharedPreferences: SharedPreferences,
    httpLoggingInterceptor: Interceptor,
    connectTimeout: Int,
    readTimeout: Int,
    writeTimeout: Int
  ): OkHttpClient {
    val builder = OkHttpClient.Builder()
      .connectTimeout(connectTimeout.toLong(), TimeUnit.SECONDS)
      .readTimeout(readTimeout.toLong(), TimeUnit.SECONDS)
      .writeTimeout(writeTimeout.toLong(), TimeUnit.SECONDS)
      .addInterceptor(httpLoggingInterceptor)

    // A null proxy leaves OkHttp's default proxy selection in place.
    val proxy = DefaultProxyProvider.createProxy(applicationContext, sharedPreferences)
    if (null != proxy) {
      builder.proxy(proxy)
    }

    return builder.build()
  }

  fun createLoggingInterceptor(): Interceptor {
    // NONE keeps request and response headers and bodies out of the device log.
    return HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE)
  }

  fun getConnectTimeout(applicationContext: Context): Int {
    return applicationContext.resources.getInteger(R.integer.http_connect_timeout_in_seconds)
  }

  fun getReadTimeout(applicationContext: Context): Int {
    return applicationContext.resources.getInteger(R.integer.http_read_timeout_in_seconds)
  }

  fun getWriteTimeout(applicationContext: Context): Int {
    return applicationContext.resources.getInteger(R.integer.http_write_timeout_in_seconds)
  }

  /**
   * createWithScheduler(io) makes every Rx call made through this Retrofit subscribe on the IO
   * scheduler, so callers only choose where to observe.
   */
  fun createRetrofit(client: OkHttpClient): Retrofit {
    return Retrofit.Builder()
      .baseUrl(AppConfig.getBaseUrl())
      .client(client)
      .addConverterFactory(GsonConverterFactory.create())
      .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
      .build()
  }

  fun createLoopbackRetrofit(client: OkHttpClient): Retrofit {
    return Retrofit.Builder()
      .baseUrl("https://loopback.service.example/v1/production/")
      .client(client)
      .addConverterFactory(GsonConverterFactory.create())
      .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
      .build()
  }
}
