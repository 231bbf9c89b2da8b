package jobs.rest

import com.freshchat.consumer.sdk.Freshchat
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.Spinner
import app.country.Country
import app.preferences.PreferenceKey
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.plugins.RxJavaPlugins
import data.storage.prefs.PreferencesSessionStore
import jobs.events.ServerAndWorkSetup
import net.galvalia.phoenix.common.widget.TextNumberToggleEditText
import net.galvalia.phoenix.R
import net.galvalia.phoenix.ui.auth.AuthActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.VendorServer

/** Help from the login menu opens the support chat with the user set. */
@RunWith(RobolectricTestRunner::class)
@Config(application = net.galvalia.phoenix.PhoenixApplication::class)
class HelpJobTest {
    private lateinit var server: VendorServer
    @Before fun start() {
        server = ServerAndWorkSetup.start()
        // Rx as the app runs it: work on io threads, results through the main looper (the field is filled once the screen is attached).
        RxJavaPlugins.reset(); RxAndroidPlugins.reset()
        RxAndroidPlugins.setMainThreadSchedulerHandler { AndroidSchedulers.from(Looper.getMainLooper()) }
    }
    @After fun stop() = ServerAndWorkSetup.stop(server)

    private fun help(): AuthActivity {
        val a = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        ServerAndWorkSetup.idle()
        shadowOf(a).clickMenuItem(R.id.help); ServerAndWorkSetup.idle()
        return a
    }

    private fun send(a: AuthActivity, number: String, country: Country) {
        ServerAndWorkSetup.type(a, R.id.txtUsername, number)
        a.findViewById<Spinner>(R.id.dropdownCountry).setSelection(country.ordinal)
        a.findViewById<View>(R.id.btnSubmit).performClick(); ServerAndWorkSetup.idle()
    }

    /** The chat's user and the tags of the conversations it was asked to show, once they are [expected]. */
    private fun chat(expected: String): String {
        val now = { Freshchat.getInstance(RuntimeEnvironment.getApplication()).user.firstName + " " + Freshchat.getLastConversationOptions()?.tags }
        ServerAndWorkSetup.waitFor { now() == expected }
        return now()
    }

    @Test fun helpOpensTheChatWithTheUserAndCountrySet() {
        PreferencesSessionStore(RuntimeEnvironment.getApplication().getSharedPreferences(PreferenceKey.MAIN_KEY.value, Context.MODE_PRIVATE))
            .setUsername("demo").blockingAwait()
        val a = help()
        // The field starts with the last name logged in with
        assertTrue(ServerAndWorkSetup.waitFor { a.findViewById<TextNumberToggleEditText>(R.id.txtUsername).getText().toString() == "demo" })
        send(a, "0977000111", Country.ZAMBIA)
        assertEquals("0977000111 [galvalia_zambia]", chat("0977000111 [galvalia_zambia]"))
    }

    @Test fun anEmptyNumberNamesTheUserByTheDevice() {
        val a = help()
        send(a, "", Country.SOUTH_AFRICA)
        // This build is the app-store one: no device id is read, the user is "UNKNOWN"
        assertEquals("UNKNOWN [galvalia_south_africa]", chat("UNKNOWN [galvalia_south_africa]"))
    }
}
