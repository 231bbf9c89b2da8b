/*
 * Holds a scanned product's id, description and a list of string-keyed maps, read by Gson from the
 * one-letter JSON keys, and carries the product between Android components as a Parcelable.
 * writeToParcel writes the two strings, then the list length, then for each map its entry count
 * followed by alternating key and value strings. QRProductCreator reads the same sequence back in
 * the same order, so any change to one side must be mirrored in the other.
 */
package net.galvalia.phoenix.ui.main.qr_scanner.dto

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.util.ArrayList
import java.util.LinkedHashMap

@Keep
data class QRProduct(
    @field:SerializedName("i")
    val productId: String,
    @field:SerializedName("d")
    val description: String,
    @field:SerializedName("p")
    val autoCompleteValues: List<Map<String, String>>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(productId)
        writeString(description)
        // The list length and each map's size are written ahead of their contents so the reader
        // knows how many items to consume; for example, maps of 3 and 1 entries produce 2, 3, six
        // strings, 1, two strings.
        writeInt(autoCompleteValues.size)
        autoCompleteValues.forEach {
            writeInt(it.size)
            it.forEach {
                writeString(it.key)
                writeString(it.value)
            }
        }
    }

    class QRProductCreator : Parcelable.Creator<QRProduct> {

        override fun createFromParcel(parcel: Parcel): QRProduct = with(parcel) {
            // The not-null assertions throw if the parcel holds a null string at these positions,
            // which writeToParcel never writes for these non-null properties.
            val productId = readString()!!
            val description = readString()!!
            val listLength = readInt()
            val autoCompleteValues = ArrayList<Map<String, String>>(listLength)
            repeat(listLength) {
                val size = readInt()
                // Entries are stored as read, null keys and values included
                val map = LinkedHashMap<String?, String?>(size)
                repeat(size) {
                    // The key is read before the value because Kotlin evaluates the index before
                    // the assigned expression, matching the write order; a repeated key keeps only
                    // its last value.
                    map[readString()] = readString()
                }
                @Suppress("UNCHECKED_CAST")
                autoCompleteValues.add(map as Map<String, String>)
            }
            QRProduct(productId, description, autoCompleteValues)
        }

        override fun newArray(size: Int): Array<QRProduct?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QRProduct> = QRProductCreator()
    }
}
