package jobs.rest

import android.view.View
import android.widget.TextView
import jobs.dashboard.MainScreenDriver
import net.galvalia.phoenix.R
import net.galvalia.phoenix.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import session.VendorFixture

/** The profile, opened from the drawer, edited and sent to the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = net.galvalia.phoenix.PhoenixApplication::class)
class ProfileJobTest {
    private lateinit var fx: VendorFixture

    @Before fun start() { fx = VendorFixture(); MainScreenDriver.login(fx) }
    @After fun stop() { fx.stop(); io.reactivex.plugins.RxJavaPlugins.reset(); io.reactivex.android.plugins.RxAndroidPlugins.reset() }

    private fun profile(): MainActivity {
        val a = MainScreenDriver.main()
        a.navigationView.menu.performIdentifierAction(R.id.drawer_item_profile, 0); MainScreenDriver.idle()
        assertEquals("ProfileFragment", a.router.backstack.last().controller.javaClass.simpleName)
        return a
    }

    /** The shown field that holds [old] now holds [new]. */
    private fun edit(a: MainActivity, old: String, new: String) =
        (MainScreenDriver.find(a.window.decorView) { it is android.widget.EditText && it.text.toString() == old } as TextView).setText(new)

    private fun update(a: MainActivity): String {
        a.findViewById<View>(R.id.btnUpdate).performClick(); MainScreenDriver.idle()
        return ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
    }

    @Test fun editingTheProfileFromTheDrawerUpdatesTheServer() {
        val a = profile()
        assertTrue(MainScreenDriver.texts(a.window.decorView).containsAll(listOf("Thandi", "Mokoena", "12 Main Road", "Johannesburg", "1804")))
        edit(a, "Mokoena", "Mokoena-Dube"); edit(a, "Johannesburg", "Sandton")
        assertEquals("Profile updated.", update(a))
        val demo = fx.server.state().getAccount("demo")
        assertEquals("Mokoena-Dube Sandton Soweto", demo.getLastName() + " " + demo.getProfile()["city"] + " " + demo.getProfile()["suburb"])
        // The address can be picked on the map (this build is the app-store one, which shows the link)
        a.findViewById<View>(R.id.lblUseMap).performClick(); MainScreenDriver.idle()
        assertEquals("MapSearchFragment", a.router.backstack.last().controller.javaClass.simpleName)
    }

    @Test fun anEmptyRequiredFieldSendsNothingAndARefusedFieldShowsTheServersMessage() {
        val a = profile()
        edit(a, "thandi@shop.example", "thandi-at-shop")
        assertEquals("Check the marked fields", update(a))
        edit(a, "Soweto", "")
        assertEquals("Fill in all fields.", update(a))
        assertEquals("thandi@shop.example Soweto", fx.server.state().getAccount("demo").let { it.getEmail() + " " + it.getProfile()["suburb"] })
    }
}
