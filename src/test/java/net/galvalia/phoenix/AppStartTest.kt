package net.galvalia.phoenix

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.startup.InitializationProvider
import app.dashboard3.DashboardFragment
import app.preferences.PreferenceKey
import com.google.gson.Gson
import java.io.File
import java.io.FileOutputStream
import login.LoginFragment
import net.galvalia.phoenix.data.storage.auth.dto.Session
import net.galvalia.phoenix.ui.auth.AuthActivity
import net.galvalia.phoenix.ui.main.MainActivity
import net.galvalia.phoenix.ui.startup.StartupActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSettings
import server.VendorServer

/**
 * The start as a user meets it: the launcher from the manifest, its permission gate, then the auth entry's two branches.
 * `mvn test -Dtest=AppStartTest` also writes what the first screen shows to target/start/ (its texts and a PNG).
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences(PreferenceKey.MAIN_KEY.value, Context.MODE_PRIVATE)
    private val server = VendorServer.start(0)

    init {
        // the app's own setting for its server, and no proxy
        prefs.edit().putString(PreferenceKey.SUB_DOMAIN.value, server.subDomain())
            .putBoolean(PreferenceKey.PROXY_ENABLED.value, false).commit()
    }

    @After
    fun stop() = server.stop()

    /** PhoenixApplication clears the stored session at each start, on a background thread: wait for it. */
    private fun awaitStartupSessionReset() {
        val end = System.currentTimeMillis() + 5000
        while (!prefs.contains(PreferenceKey.SESSION.value) && System.currentTimeMillis() < end) Thread.sleep(10)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun launcherPassesTheStartScreenToTheLogin() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(StartupActivity::class.java.name, launch.component!!.className)
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        ShadowSettings.setCanDrawOverlays(true)
        // what the platform does from the manifest's provider at process start (Robolectric installs no provider)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        val startup = Robolectric.buildActivity(StartupActivity::class.java, launch).setup().get()
        idle()
        assertEquals(AuthActivity::class.java.name, shadowOf(startup).nextStartedActivity.component!!.className)

        awaitStartupSessionReset()
        val auth = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        idle()
        val screen = auth.window.decorView
        val out = File("target/start").apply { mkdirs() }
        File(out, "first-screen.txt").writeText(texts(screen).joinToString("\n"))
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        FileOutputStream(File(out, "first-screen.png")).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertTrue(auth.router.backstack.last().controller is LoginFragment)
    }

    @Test
    fun loggedOutAuthEntryShowsTheLogin() {
        awaitStartupSessionReset()
        val auth = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        idle()
        assertTrue(auth.router.backstack.last().controller is LoginFragment)
        assertNull(shadowOf(auth).nextStartedActivity)
    }

    @Test
    fun storedSessionOpensTheDashboard() {
        awaitStartupSessionReset()
        val session = Session("S1", "uuid-1", "ACC-9", "p", "", "m", "", null, null, "100.00", null, false, "")
        prefs.edit().putString(PreferenceKey.SESSION.value, Gson().toJson(session)).commit()
        val auth = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        val redirect = shadowOf(auth).nextStartedActivity
        assertEquals(MainActivity::class.java.name, redirect.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, redirect).setup().get()
        idle()
        assertTrue(main.router.backstack.first().controller is DashboardFragment)
    }
}
