package net.galvalia.phoenix

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDexApplication
import com.google.android.libraries.places.api.Places
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import app.di.AppComponent
import app.di.DaggerAppComponent
import app.di2.AppModule
import app.preferences.PreferenceKey
import app.service.ServiceBinding
import app.support.FreshchatInitializer
import app.session.SessionStorage
import app.service.ContextServiceConnection
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import retry.NoOpInitializer
import transactionlog.BatteryInfo
import data.storage.prefs.PreferencesSessionStore
import net.galvalia.phoenix.common.util.autologout.observers.AutoLogoutObserver
import retry.Initializer

/**
 * Application class that holds the dependencies
 */
class PhoenixApplication : MultiDexApplication(), ServiceBinding.Listener {

    /**
     * Both fields are built at construction, before onCreate runs.
     */
    private var analytics: Initializer = NoOpInitializer()
    private var sessionEventSource: ServiceBinding =
        ContextServiceConnection()
    private val autoLogoutObserver = AutoLogoutObserver(this)
    private lateinit var sharedPreferences: SharedPreferences
    private lateinit var authStorage: SessionStorage
    private var sessionDisposable: Disposable? = null

    companion object {
        /**
         * Null until onCreate has run initComponent, so callers must handle null.
         */
        fun getComponent(): AppComponent? {
            return appComponent
        }

        private var appComponent: AppComponent? = null
    }

    override fun onResult(result: Any?) {
        analytics.stop()
    }

    override fun onCreate() {
        super.onCreate()
        analytics.initialize(this)
        // The listener is set before unbind so results from the binding reach onResult, which
        // stops analytics.
        sessionEventSource.setListener(this)
        autoLogoutObserver.register(this)
        sessionEventSource.unbind(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(autoLogoutObserver)
        initHooks()
        BatteryInfo.attach(this)
        initComponent()
        // Must run before observeSession, which reads the lateinit authStorage and would otherwise
        // throw.
        initPreferences()
        observeSession()
        initPlaces()
        initChat()
    }

    private fun initChat() {
        // The support chat (help screen) refuses its user until it is initialised.
        FreshchatInitializer().initialize(this, getString(R.string.freshchat_app_id), getString(R.string.freshchat_app_key))
    }

    private fun initPlaces() {
        if(!Places.isInitialized()) {
            // Guarded because Places is initialised once per process.
            Places.initialize(applicationContext, getString(R.string.places_api_key), Locale.ENGLISH)
        }
    }

    private fun observeSession() {
        sessionDisposable = authStorage.getSession()
            .flatMapCompletable {
                it.clearSessionUuid()
                it.loggedInOperator = null
                it.isDefaultOperatorLoggedIn = false
                authStorage.setSession(it)
            }
            .subscribeOn(Schedulers.io())
            .doOnDispose {
                sessionDisposable?.apply {
                    if (!this.isDisposed) this.dispose()
                }
            }
            .subscribe()
    }

    private fun initPreferences() {
        // MODE_PRIVATE keeps this file readable only by this app.
        sharedPreferences = applicationContext.getSharedPreferences(PreferenceKey.MAIN_KEY.value, Context.MODE_PRIVATE)
        authStorage = PreferencesSessionStore(sharedPreferences)
    }

    private fun initHooks() {
        // Crashlytics needs a FirebaseApp; nothing is collected or sent (collection is off).
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseApp.initializeApp(this, FirebaseOptions.Builder().setApplicationId("1:000000000000:android:0000000000000000")
                .setApiKey("AIzaSyD00000000000000000000000000000000").setProjectId("phoenix-local").build())
        }
        FirebaseApp.getInstance().setDataCollectionDefaultEnabled(false)
    }

    override fun onTerminate() {
        super.onTerminate()
        sessionEventSource.bind(this)
        analytics.start()
        autoLogoutObserver.unregister(this)
        sessionDisposable?.apply {
            if (!isDisposed) {
                dispose()
            }
        }
    }

    private fun initComponent() {
        appComponent =
            DaggerAppComponent.builder()
                .appModule(
                    AppModule(
                        this
                    )
                )
                .build()
    }
}
