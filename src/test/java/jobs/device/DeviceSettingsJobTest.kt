package jobs.device

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.widget.CompoundButton
import app.core.AppConfig
import app.preferences.PreferenceKey
import jobs.dashboard.MainScreenDriver
import net.galvalia.phoenix.R
import net.galvalia.phoenix.ui.auth.AuthActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.VendorServer

/** The device switches and Bluetooth pairing, from the login screen's "device status". */
@RunWith(RobolectricTestRunner::class)
@Config(application = net.galvalia.phoenix.PhoenixApplication::class)
class DeviceSettingsJobTest {
    private lateinit var server: VendorServer
    @Before fun setUp() { server = DeviceSetup.start() }
    // A snackbar still shown would hold Material's (static) snackbar queue for the next test: it times out first.
    @After fun tearDown() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10))
        DeviceSetup.stop(server); AppConfig.setRestrictedMode(false)
    }

    private fun deviceScreen(): AuthActivity {
        val a = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        DeviceSetup.idle(); shadowOf(a).clickMenuItem(R.id.device_status); DeviceSetup.idle()
        return a
    }

    private fun flag(key: PreferenceKey) = DeviceSetup.prefs().getBoolean(key.value, false)

    /** Each switch shows its own stored setting and saves its own setting (they were crossed). */
    @Test fun switchesReadAndSaveTheirOwnSetting() {
        DeviceSetup.prefs().edit().putBoolean(PreferenceKey.HIDE_BALANCE_ENABLED.value, true)
            .putBoolean(PreferenceKey.MULTI_LOGON_ENABLED.value, false).putBoolean(PreferenceKey.GALVALIA_PAY_ENABLED.value, false).commit()
        val a = deviceScreen()
        fun sw(id: Int) = a.findViewById<CompoundButton>(id)
        assertFalse(sw(R.id.switchProxyEnabled).isChecked)
        assertTrue(sw(R.id.switchHideBalanceEnabled).isChecked)
        assertFalse(sw(R.id.switchMultiLogonEnabled).isChecked)
        assertFalse(sw(R.id.switchZalroFenEnabled).isChecked)

        sw(R.id.switchZalroFenEnabled).performClick(); DeviceSetup.idle()
        assertTrue(flag(PreferenceKey.GALVALIA_PAY_ENABLED))
        assertTrue(flag(PreferenceKey.HIDE_BALANCE_ENABLED)); assertFalse(flag(PreferenceKey.MULTI_LOGON_ENABLED))
        sw(R.id.switchHideBalanceEnabled).performClick(); DeviceSetup.idle()
        assertFalse(flag(PreferenceKey.HIDE_BALANCE_ENABLED))
        assertTrue(flag(PreferenceKey.GALVALIA_PAY_ENABLED))
        sw(R.id.switchMultiLogonEnabled).performClick(); DeviceSetup.idle()
        assertTrue(flag(PreferenceKey.MULTI_LOGON_ENABLED))
        sw(R.id.switchMultiLogonEnabled).performClick(); DeviceSetup.idle()
        assertFalse(flag(PreferenceKey.MULTI_LOGON_ENABLED))
        assertTrue(flag(PreferenceKey.GALVALIA_PAY_ENABLED))
        sw(R.id.switchZalroFenEnabled).performClick(); DeviceSetup.idle()
        assertFalse(flag(PreferenceKey.GALVALIA_PAY_ENABLED))
    }

    /** Turning the card encoder on opens the Bluetooth devices; a device discovery finds is bonded and saved. */
    @Test fun pairTheCardEncoder() {
        val bt = BluetoothAdapter.getDefaultAdapter()
        val printer = bt.getRemoteDevice("00:11:22:33:44:55").also { shadowOf(it).setName("BlueTooth Printer"); shadowOf(it).setBondState(BluetoothDevice.BOND_BONDED) }
        shadowOf(bt).setBondedDevices(setOf(printer))
        val a = deviceScreen()
        a.findViewById<CompoundButton>(R.id.switchDalroLiaEnabled).performClick(); DeviceSetup.idle()
        assertTrue(flag(PreferenceKey.DALROLIA_ENABLED))
        val root = a.window.decorView
        assertTrue(MainScreenDriver.texts(root).toString(), MainScreenDriver.texts(root).containsAll(listOf("BlueTooth Printer", "Paired")))
        assertTrue(bt.isDiscovering)

        val encoder = bt.getRemoteDevice("00:11:22:33:44:77").also { shadowOf(it).setName("Card Encoder") }
        a.sendBroadcast(Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, encoder)); DeviceSetup.idle()
        assertTrue(MainScreenDriver.texts(root).toString(), MainScreenDriver.texts(root).containsAll(listOf("Card Encoder", "Available")))
        MainScreenDriver.clickText(root, "Card Encoder")
        assertEquals("00:11:22:33:44:77", DeviceSetup.prefs().getString(PreferenceKey.DALROLIA_MAC_ADDRESS.value, null))
    }
}
