/*
 * Empty subclass of the library's CaptureActivity, inheriting all scanning behaviour.
 */
package net.galvalia.phoenix.ui.main.barcodescanner

import com.journeyapps.barcodescanner.CaptureActivity

internal class BarcodeCaptureActivity : CaptureActivity()
