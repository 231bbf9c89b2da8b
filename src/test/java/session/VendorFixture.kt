package session

import android.content.Context
import app.core.AppConfig
import data.storage.prefs.PreferencesSessionStore
import io.reactivex.schedulers.Schedulers
import net.galvalia.phoenix.data.remote.auth.dto.Login
import net.galvalia.phoenix.data.remote.auth.model.LoginResponse
import net.galvalia.phoenix.data.remote.auth.retrofit.RetrofitAuthService
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import server.VendorServer

/**
 * The replacement server, Retrofit as app/di2/NetworkModule builds it but with calls made on the test thread
 * (a trampoline there would queue nested calls behind the outer one), and a logged-in session store.
 */
class VendorFixture {
    val server: VendorServer = VendorServer.start(0)
    val retrofit: Retrofit
    val io = Schedulers.trampoline()
    val store = PreferencesSessionStore(
        RuntimeEnvironment.getApplication().getSharedPreferences("test_session", Context.MODE_PRIVATE)
    )

    init {
        forgetSnackbars()
        AppConfig.setSubDomain(server.subDomain())
        retrofit = Retrofit.Builder()
            .baseUrl(AppConfig.getBaseUrl())
            .client(OkHttpClient.Builder().build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    inline fun <reified T> service(): T = retrofit.create(T::class.java)

    fun login(username: String = "demo", password: String = "demo1234"): LoginResponse {
        val login = Login().apply { this.username = username; this.password = password }
        return service<RetrofitAuthService>().login(login).blockingFirst()
    }

    /** Logs in and keeps the session where the repositories read it. */
    fun loginAndStore(username: String = "demo", password: String = "demo1234"): LoginResponse =
        login(username, password).also { store.setSession(it.sessionData).blockingAwait() }

    fun stop() = server.stop()
}

/**
 * Material keeps the current snackbar in a static manager whose timeout message lives on the main looper; a test's
 * looper is new, so a snackbar left current by an earlier test would hold every later one back. Each test starts
 * with a new manager, as a new process does.
 */
fun forgetSnackbars() {
    Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
        .apply { isAccessible = true }.set(null, null)
}
