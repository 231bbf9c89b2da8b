/*
 * Builds app-wide dependencies from the Application it holds: the application context, a private
 * preferences file, the Android main-thread and RxJava IO schedulers, the logger and the Bluetooth
 * adapter. Methods that need a Context take it as an argument, such as the one provideAppContext
 * returns.
 */
package app.di2

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.SharedPreferences
import appstore.AppStoreConfig
import app.preferences.PreferenceKey
import com.galvalia.kazangfilelogger.worker.Klogging
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AppModule(private val application: Application) {

  fun provideAppContext(): Context = application.applicationContext

  /**
   * MODE_PRIVATE limits the file to this app, and every call using the same key name opens the
   * same preferences file.
   */
  fun provideSharedPreferences(applicationContext: Context): SharedPreferences =
    applicationContext.getSharedPreferences(PreferenceKey.MAIN_KEY.value, Context.MODE_PRIVATE)

  fun provideMainScheduler(): Scheduler = AndroidSchedulers.mainThread()

  fun provideIoScheduler(): Scheduler = Schedulers.io()

  fun provideLoggingService(): Klogging = AppStoreConfig.getLogger()

  fun provideBluetoothAdapter(): BluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
}
