/*
 * Wraps two Base64-encoded images of one QR code, one for the screen and one for printing, and
 * turns either into a bitmap stretched to the requested size. isValid checks that both strings are
 * non-empty. The pair is parcelled as two strings, display first and print second, and CREATOR
 * reads them back in that order.
 */
package net.galvalia.phoenix.data.remote.main.document.dto

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.Base64

import androidx.annotation.Keep

import app.printing.PrintableImage

/**
 * Encapsulates a QR Code that includes a display version and a print version.
 *
 * Both versions are held as Base64 encoded images and decoded into bitmaps on demand.
 */
@Keep
class QRCode(var qrCodeDisplay: String?,
                        var qrCodePrint: String?) : Parcelable, PrintableImage {
    override fun generateDisplayBitmapImage(desiredWidth: Int, desiredHeight: Int): Bitmap {
        // Decodes with Base64.DEFAULT and then scales with filtering off, which keeps the QR
        // modules' hard edges instead of blending neighbouring pixels.
        val byteArray = Base64.decode(qrCodeDisplay, Base64.DEFAULT)
        return Bitmap.createScaledBitmap(BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size), desiredWidth, desiredHeight, false)
    }

    override fun generatePrintBitmapImage(desiredWidth: Int, desiredHeight: Int): Bitmap {
        // Same steps as the display version but on the print image, so the printed and displayed
        // sizes are requested separately.
        val byteArray = Base64.decode(qrCodePrint, Base64.DEFAULT)
        return Bitmap.createScaledBitmap(BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size), desiredWidth, desiredHeight, false)
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so the object counts as valid only when both
     * images are present. If either image is missing, the whole object is invalid.
     */
    fun isValid(): Boolean = !(TextUtils.isEmpty(qrCodeDisplay) || TextUtils.isEmpty(qrCodePrint))

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(qrCodeDisplay)
        out.writeString(qrCodePrint)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<QRCode> {
            override fun createFromParcel(source: Parcel): QRCode {
                return QRCode(source.readString(),
                        source.readString())
            }

            override fun newArray(size: Int): Array<QRCode?> = arrayOfNulls(size)
        }

        @JvmStatic
        fun buildQRFromBase64String(qrToDisplay: String, qrToPrint: String): QRCode {
            return QRCode(qrToDisplay, qrToPrint)
        }
    }
}
