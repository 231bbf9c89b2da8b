/*
 * Describes a printable barcode by its data, description and type, and passes between Android
 * components as a Parcelable. The type is parcelled behind an int flag: 0 means null, and 1 means
 * its enum name follows. CREATOR reads the flag before deciding whether to read a name.
 * buildBarcodeFromFooterData fills a barcode from a string map instead.
 */
package net.galvalia.phoenix.data.remote.main.document.dto

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import printing.PrintableBarcode

@Keep
data class Barcode(override var data: String?,
                              override var description: String?,
                              override var type: PrintableBarcode.BarcodeType?) : Parcelable, PrintableBarcode {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(data)
        out.writeString(description)
        // The flag lets a null type survive the round trip. For example, type UNKNOWN writes 1 and
        // then "UNKNOWN", while a null type writes only 0 and no string.
        if (type == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            type?.name?.let {
                out.writeString(it)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Barcode> = object : Parcelable.Creator<Barcode> {
            override fun createFromParcel(source: Parcel): Barcode {
                return Barcode(source.readString(),
                        source.readString(),
                        if (source.readInt() == 0) null else PrintableBarcode.BarcodeType.valueOf(source.readString()!!))
            }

            override fun newArray(size: Int): Array<Barcode?> = arrayOfNulls(size)
        }

        @JvmStatic
        fun buildBarcodeFromFooterData(footer: Map<String, String>): PrintableBarcode {
            // Starts with null text and type UNKNOWN, so absent keys keep those defaults. For
            // example, a map holding only data=123 gives data 123, no description and type
            // UNKNOWN.
            val barcode = Barcode(null, null, PrintableBarcode.BarcodeType.UNKNOWN)
            if (footer.containsKey("data"))
                barcode.data = footer["data"]
            if (footer.containsKey("description"))
                barcode.description = footer["description"]
            if (footer.containsKey("type"))
                barcode.type = PrintableBarcode.BarcodeType.fromString(footer["type"])
            return barcode
        }
    }

}
