package app.binding

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.screen.createProductTitleScreen
import com.google.gson.JsonParseException
import controller.ControllerListener
import net.galvalia.phoenix.PhoenixApplication
import net.galvalia.phoenix.ui.main.barcodescanner.ScanActivity
import qrscanner.PresenterContract

/**
 * Scans a product QR code with the camera (ScanActivity) and opens the product it names with its
 * values filled in; a cancelled or unreadable scan closes this screen.
 */
class RefundFragment : ControllerListener() {

    /** Set by the app component (ComponentInjector) when the view is made; without it a scan only closes the screen. */
    @JvmField
    var presenter: PresenterContract? = null

    private var scanning = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedViewState: Bundle?): View {
        if (presenter == null) PhoenixApplication.getComponent()?.preferences?.inject(this)
        return FrameLayout(container.context)
    }

    override fun onViewReady(view: View) {
        super.onViewReady(view)
        // Attached again when the scanner returns: the scan is started once.
        if (!scanning) {
            scanning = true
            startActivityForResult(Intent(view.context, ScanActivity::class.java), SCAN_REQUEST)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != SCAN_REQUEST) return
        val product = if (resultCode == Activity.RESULT_OK) scannedProduct(data?.getStringExtra(ScanActivity.resultExtraKey)) else null
        if (product != null) {
            router.replaceTopController(createProductTitleScreen(product, product.name))
        } else {
            router.popController(this)
        }
    }

    private fun scannedProduct(scanned: String?) = try {
        presenter?.let { it.toProduct(it.parseQrData(scanned)) }
    } catch (e: JsonParseException) {
        null
    }

    private companion object {
        const val SCAN_REQUEST = 36
    }
}
