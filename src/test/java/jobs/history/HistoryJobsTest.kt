package jobs.history

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.constants2.BundleKey
import app.preferences.PreferenceKey
import app.screen.createRestoredScreen
import data.storage.prefs.PreferencesSessionStore
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import net.galvalia.phoenix.R
import net.galvalia.phoenix.ui.main.MainActivity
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
import session.VendorFixture

/** The histories, the journal receipt, the linked wallets and the profile from MainActivity against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = net.galvalia.phoenix.PhoenixApplication::class)
class HistoryJobsTest {
    private lateinit var f: VendorFixture
    private lateinit var uuid: String

    @Before fun start() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        f = VendorFixture()
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences(PreferenceKey.MAIN_KEY.value, Context.MODE_PRIVATE)
        prefs.edit().putString(PreferenceKey.SUB_DOMAIN.value, f.server.subDomain()).putBoolean(PreferenceKey.PROXY_ENABLED.value, false).commit()
        val store = PreferencesSessionStore(prefs)
        uuid = f.login().sessionData.sessionUuid!!
        store.setSession(f.login().sessionData.also { uuid = it.sessionUuid!! }).blockingAwait()
        store.setUsername("demo").blockingAwait()
    }

    @After fun stop() {
        f.stop(); RxJavaPlugins.reset(); RxAndroidPlugins.reset()
    }

    // The app's schedulers are built with the application, before the test's handlers: calls may run on io threads.
    private fun idle() = jobs.dashboard.MainScreenDriver.idle()
    private fun MainActivity.top(): View = router.backstack.last().controller.view!!
    private fun rows(v: View, list: Int): List<View> {
        val r = v.findViewById<RecyclerView>(list)
        r.measure(0, 0); r.layout(0, 0, 1000, 4000)
        return (0 until r.childCount).map { r.getChildAt(it) }
    }
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun MainActivity.open(category: String, product: String) {
        rows(top(), R.id.lstProducts).first { it.text(R.id.txtDescription) == category }.performClick(); idle()
        rows(top(), R.id.lstProducts).first { it.text(R.id.txtDescription) == product }.performClick(); idle()
    }

    /** A purchase as the sale screens send it (airtime, product 1, R 20 in cents) on the stored session. */
    private fun buyAirtime(uuid: String) {
        val body = """{"session_uuid":"$uuid","product_id":"1","cell_number":"0821234567","amount":"2000","request_reference":"r1"}"""
        okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(app.core.AppConfig.getBaseUrl() + "buyAirtime")
            .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), body)).build()).execute().close()
    }
    private fun MainActivity.stack() = router.backstack.map { it.controller.javaClass.simpleName }

    @Test fun accountHistoryShowsAPurchaseWhoseEntryOpensItsDetailAndReceipt() {
        buyAirtime(uuid)
        val shown = Robolectric.buildActivity(MainActivity::class.java).setup()
        val a = shown.get()
        idle()
        a.open("Wallet", "Account History")
        val entries = rows(a.top(), R.id.lstJournals)
        assertEquals(listOf("Product Sale", "Vendor Cash Deposit"), entries.map { it.text(R.id.txtJournalType) })
        entries.first().performClick(); idle()
        assertEquals("JournalEntryDetailFragment", a.stack().last())
        assertEquals("Airtime Topup", a.top().text(R.id.txtProductDescription))
        assertEquals("Debit", a.top().text(R.id.txtPaymentType))
        // rebuilt by the system from its saved state alone: the detail keeps its amount with the currency prefix
        val state = Bundle().also { shown.saveInstanceState(it) }
        val rebuilt = Robolectric.buildActivity(MainActivity::class.java).setup(state).get(); idle()
        assertEquals("JournalEntryDetailFragment", rebuilt.stack().last())
        assertEquals(a.top().text(R.id.txtAmount), rebuilt.top().text(R.id.txtAmount))
        a.top().findViewById<View>(R.id.btnViewReceipt).performClick(); idle()
        assertEquals("PrintDocumentFragment", a.stack().last())
        val receipt = a.top().text(R.id.txtDocument)
        assertTrue(receipt, receipt.contains("Cell number: 0821234567") && receipt.contains("Balance: R 480.00"))
        // Back to the list: its restored view state shows each entry once
        a.router.popCurrentController(); a.router.popCurrentController(); idle()
        assertEquals(2, rows(a.top(), R.id.lstJournals).size)
    }

    @Test fun transactionHistoryListsThePurchaseAndATapAsksForItsReprint() {
        buyAirtime(uuid)
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        a.open("Wallet", "Transaction History")
        val list = rows(a.top(), R.id.lstTransactionHistory)
        assertEquals(listOf("Airtime Topup", "Opening deposit"), list.map { it.text(android.R.id.text1) })
        list.first().performClick(); idle()
        // The reprinted receipt opens on the receipt screen (shared in this variant, printed in the others).
        assertEquals(listOf("TransactionHistoryFragment", "PrintDocumentFragment"), a.stack().takeLast(2))
    }
}
