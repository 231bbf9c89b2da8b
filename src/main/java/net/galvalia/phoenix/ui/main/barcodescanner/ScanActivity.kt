/*
 * Single-shot barcode scanner: CaptureManager and DecoratedBarcodeView decode one code limited to
 * supportedFormats, and its text goes back to the caller with RESULT_OK under resultExtraKey. The
 * close button returns ScanResults.CANCELLED the same way, and a null decode finishes with no
 * result set. Lifecycle callbacks are forwarded to the CaptureManager, which is created in
 * onCreate.
 */
package net.galvalia.phoenix.ui.main.barcodescanner

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.ImageButton
import app.ui.base.BaseActivity
import binding.ScanResults
import com.google.zxing.BarcodeFormat
import com.google.zxing.BarcodeFormat.CODE_128
import com.google.zxing.BarcodeFormat.CODE_39
import com.google.zxing.BarcodeFormat.CODE_93
import com.google.zxing.BarcodeFormat.DATA_MATRIX
import com.google.zxing.BarcodeFormat.EAN_13
import com.google.zxing.BarcodeFormat.EAN_8
import com.google.zxing.BarcodeFormat.ITF
import com.google.zxing.BarcodeFormat.PDF_417
import com.google.zxing.BarcodeFormat.QR_CODE
import com.google.zxing.BarcodeFormat.RSS_14
import com.google.zxing.BarcodeFormat.RSS_EXPANDED
import com.google.zxing.BarcodeFormat.UPC_A
import com.google.zxing.BarcodeFormat.UPC_E
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import net.galvalia.phoenix.R

internal class ScanActivity : BaseActivity() {
    lateinit var barcodeScannerView: DecoratedBarcodeView
    private lateinit var capture: CaptureManager

    private val supportedFormats: List<BarcodeFormat> = listOf(
            QR_CODE, CODE_128, UPC_A, UPC_E, EAN_8, EAN_13, RSS_14, CODE_39, CODE_93, ITF,
            RSS_EXPANDED, QR_CODE, DATA_MATRIX, PDF_417, CODE_128
    )

    companion object {
        // Extra key under which callers read the scanned text from the result intent.
        var resultExtraKey = "QR_Data"
    }

    private fun returnScanResult(result: String) {
        // Shows the processing layout while the activity finishes.
        setContentView(R.layout.qr_scanner_processing_view)
        val returnIntent = Intent()
        returnIntent.putExtra(resultExtraKey, result)
        setResult(RESULT_OK, returnIntent)
        finish()
    }

    /**
     * No setResult call, so the caller receives the default RESULT_CANCELED and no data.
     */
    private fun returnNoResult() {
        setContentView(R.layout.qr_scanner_processing_view)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.supportActionBar?.hide()
        setContentView(R.layout.qr_scanner_view)

        val activity = this@ScanActivity

        findViewById<ImageButton>(R.id.close_button).run {
            setOnClickListener {
                // Cancelling is reported as a normal RESULT_OK result carrying the CANCELLED
                // marker text.
                returnScanResult(ScanResults.CANCELLED)
            }
        }

        barcodeScannerView = findViewById(R.id.barcode_scanner)
        capture = CaptureManager(activity, barcodeScannerView)
        capture.run {
            // Reads scanner options from the launching intent and saved state before decoding
            // starts.
            initializeFromIntent(intent, savedInstanceState)
            decode()
        }

        barcodeScannerView.run {
            // Restricts decoding to the formats listed in supportedFormats.
            decoderFactory = DefaultDecoderFactory(supportedFormats)
            // Set after capture.decode(), this callback replaces the manager's own single-decode
            // callback, so results arrive here once.
            decodeSingle(object : BarcodeCallback {
                override fun barcodeResult(result: BarcodeResult?) {
                    Log.d("ScanActivity", "Scanned Result $result")
                    val barcodeResult = result
                    if (barcodeResult != null) {
                        returnScanResult(barcodeResult.result.text)
                    } else {
                        returnNoResult()
                    }
                }

                // Candidate points are ignored; only finished results matter.
                override fun possibleResultPoints(resultPoints: List<ResultPoint>) {
                }
            }
            )
        }
    }

    override fun onDestroy() {
        // Releases the CaptureManager before the activity's own teardown.
        capture.onDestroy()
        super.onDestroy()
    }

    /**
     * Camera work is paused before the activity pauses, and in onResume restarted only after it
     * resumes.
     */
    override fun onPause() {
        capture.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        capture.onResume()
    }
}
