package jobs.device

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import net.galvalia.printer.document.Document
import net.galvalia.printer.wirelessprinter.WirelessPrinterService
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import u8.d_2

@RunWith(RobolectricTestRunner::class)
@Config(application = net.galvalia.phoenix.PhoenixApplication::class)
class PrinterJobTest {
    private fun printIntent(vararg docs: Document) = Intent().putExtra("printer_command", "printer_command_print")
        .putParcelableArrayListExtra("printer_extra_documents", arrayListOf(*docs))

    private fun handle(intent: Intent) {
        val service = Robolectric.buildService(WirelessPrinterService::class.java).create().get()
        WirelessPrinterService::class.java.getDeclaredMethod("onHandleIntent", Intent::class.java)
            .apply { isAccessible = true }.invoke(service, intent)
        DeviceSetup.idle()
    }

    private fun bond(name: String, address: String): BluetoothDevice {
        val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)
        shadowOf(device).setName(name)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(setOf(device))
        d_2.outputFile(address).delete()
        return device
    }

    /** A PRINT command finds the bonded printer by name, connects and prints the document's lines. */
    @Test fun printsOnTheBondedPrinter() {
        bond("BlueTooth Printer", "00:11:22:33:44:55")
        handle(printIntent(Document.buildDocumentFromMessage("Echo OK\nline two")))
        val out = d_2.outputFile("00:11:22:33:44:55")
        assertTrue(out.exists() && out.readText().contains("Echo OK"))
    }

    /** A bonded device with another name is not a printer: nothing is printed. */
    @Test fun otherDeviceIsNotUsed() {
        bond("Headset", "00:11:22:33:44:66")
        handle(printIntent(Document.buildDocumentFromMessage("Echo OK")))
        assertFalse(d_2.outputFile("00:11:22:33:44:66").exists())
    }
}
