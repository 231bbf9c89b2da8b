package jobs.device

import android.bluetooth.BluetoothAdapter
import android.widget.TextView
import app.preferences.PreferenceKey
import configimpl.DefaultAppConfig
import jobs.dashboard.MainScreenDriver
import net.galvalia.magstripe.EncodedData
import net.galvalia.phoenix.R
import net.galvalia.phoenix.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import session.VendorFixture
import java.math.BigDecimal

/** Reading a card into a product form and encoding cards on the paired magstripe reader/encoder. */
@RunWith(RobolectricTestRunner::class)
@Config(application = net.galvalia.phoenix.PhoenixApplication::class)
class CardJobsTest {
    private lateinit var fx: VendorFixture
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun setUp() {
        fx = VendorFixture(); MainScreenDriver.login(fx)
        // the encoder paired as the device settings' Bluetooth pairing leaves it: bonded, its address saved, the card encoder on
        val bt = BluetoothAdapter.getDefaultAdapter()
        shadowOf(bt).setBondedDevices(setOf(bt.getRemoteDevice("00:11:22:33:44:77").also { shadowOf(it).setName("Card Encoder") }))
        prefs().edit().putString(PreferenceKey.DALROLIA_MAC_ADDRESS.value, "00:11:22:33:44:77")
            .putBoolean(PreferenceKey.DALROLIA_ENABLED.value, true).commit()
        DefaultAppConfig.writtenFile(app).delete()
    }
    // The reader's streams are one device's: screens left attached would answer the next test's reader.
    @After fun tearDown() { opened?.pause()?.stop()?.destroy(); fx.stop(); io.reactivex.android.plugins.RxAndroidPlugins.reset() }

    private var opened: org.robolectric.android.controller.ActivityController<MainActivity>? = null
    private fun main(): MainActivity {
        opened?.pause()?.stop()?.destroy()
        return org.robolectric.Robolectric.buildActivity(MainActivity::class.java).setup().also { opened = it; MainScreenDriver.idle() }.get()
    }

    private fun prefs() = app.getSharedPreferences(PreferenceKey.MAIN_KEY.value, android.content.Context.MODE_PRIVATE)

    /** Reading a card from the catalogue: Bills > Card Meter opens the reader; the swipe fills the card field and the field its regex
     *  reads; the sale is paid on the server with the card's data. */
    @Test fun swipeACardIntoTheForm() {
        val a = main()
        val root = a.window.decorView
        MainScreenDriver.clickText(root, "Bills"); MainScreenDriver.clickText(root, "Card Meter")
        assertEquals("CardReaderFragment", top(a))
        assertTrue(MainScreenDriver.texts(root).toString(), MainScreenDriver.texts(root).contains(app.getString(R.string.card_reader_message_please_swipe)))

        DefaultAppConfig.swipe(EncodedData("%B6009123456789^DOE/J^2512?", "12345678901=2512?", "99887766554433221100?")); MainScreenDriver.idle()
        assertEquals("ProductFragment", top(a))
        assertEquals("12345678901=2512", (root.findViewWithTag<TextView>("card")).text.toString())
        assertEquals("12345678901", (root.findViewWithTag<TextView>("meter_number")).text.toString())
        root.findViewWithTag<TextView>("amount").text = "100"
        MainScreenDriver.clickText(root, "Submit")
        assertEquals(BigDecimal("400.00"), MainScreenDriver.balance(fx))
        assertTrue(MainScreenDriver.texts(root).toString(), MainScreenDriver.texts(root).any { it.contains("Card: 12345678901=2512") })
    }

    /** Encoding cards from a sale: Bills > Meter Cards for two cards; the encoder writes each card the server's answer carries (its own
     *  token on track 3). After the last card the receipt goes to the printer (none in this app-store build). */
    @Test fun encodeTheCardsASaleAnswers() {
        val a = main()
        val root = a.window.decorView
        MainScreenDriver.clickText(root, "Bills"); MainScreenDriver.clickText(root, "Meter Cards")
        root.findViewWithTag<TextView>("meter_number").text = "12345678901"
        root.findViewWithTag<TextView>("cards").text = "2"
        MainScreenDriver.clickText(root, "Submit")
        assertEquals(BigDecimal("450.00"), MainScreenDriver.balance(fx))
        assertEquals("DalroLiaWriterFragment", top(a))
        assertEquals("2", root.findViewById<TextView>(R.id.total_step).text.toString())
        DefaultAppConfig.presentCard(); MainScreenDriver.idle()
        assertEquals(app.getString(R.string.card_encoder_write_message_success_next_card), a.findViewById<TextView>(R.id.message).text.toString())
        DefaultAppConfig.presentCard(); MainScreenDriver.idle()
        val receipt = fx.server.state().journal.last().receipt
        assertTrue(receipt, receipt.contains("Number of cards: 2"))
        val tokens = Regex("Card \\d token: ([\\d ]+)").findAll(receipt).map { it.groupValues[1].replace(" ", "") }.toList()
        assertEquals(2, tokens.toSet().size)
        assertEquals(tokens.joinToString("") { ";12345678901;$it\n" }, DefaultAppConfig.writtenFile(app).readText())
        assertEquals(listOf("DalroLiaWriterFragment", "PrintDocumentFragment"), a.router.backstack.takeLast(2).map { it.controller.javaClass.simpleName })
    }

    private fun writeToken(token: String): MainActivity {
        val a = main()
        a.navigationView.menu.performIdentifierAction(R.id.drawer_item_card_encoder, 0); MainScreenDriver.idle()
        val root = a.window.decorView
        root.findViewById<TextView>(R.id.tokenNumber).text = token
        root.findViewById<android.view.View>(R.id.btnWriter).performClick(); MainScreenDriver.idle()
        return a
    }

    private fun top(a: MainActivity) = a.router.backstack.last().controller.javaClass.simpleName

    /** The drawer's card encoder takes a token; the encoder writes it to track 3 of the next card, then the writer closes. */
    @Test fun encodeATokenOntoACard() {
        val a = writeToken("1234 5678 9012 3456 7890")
        val root = a.window.decorView
        assertEquals("DalroLiaWriterFragment", top(a))
        assertEquals("1", root.findViewById<TextView>(R.id.total_step).text.toString())
        assertEquals(app.getString(R.string.card_reader_message_please_swipe), root.findViewById<TextView>(R.id.message).text.toString())
        assertFalse(DefaultAppConfig.writtenFile(app).exists())
        DefaultAppConfig.presentCard(); MainScreenDriver.idle()
        assertEquals(";;12345678901234567890\n", DefaultAppConfig.writtenFile(app).readText())
        assertEquals("DalroLiaVerificationFragment", top(a))
    }

    /** A short token is refused; a card the encoder cannot write (not paired) shows the error and is tried again. */
    @Test fun refusedTokenAndFailedWrite() {
        var a = writeToken("1234 5678")
        assertEquals(app.getString(R.string.card_encoder_verify_validation_invalid), a.findViewById<TextView>(R.id.tokenNumber).error)
        assertEquals("DalroLiaVerificationFragment", top(a))

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(emptySet())
        a = writeToken("1234 5678 9012 3456 7890")
        a.findViewById<android.view.View>(R.id.btnOK).performClick(); MainScreenDriver.idle()
        DefaultAppConfig.presentCard(); MainScreenDriver.idle()
        assertEquals(app.getString(R.string.card_encoder_writer_error_message), a.findViewById<TextView>(R.id.message).text.toString())
        assertEquals("DalroLiaWriterFragment", top(a))
        assertFalse(DefaultAppConfig.writtenFile(app).exists())
    }
}
