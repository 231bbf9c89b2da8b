package app.printing

import android.os.Parcelable
import android.text.TextUtils

/**
 * Barcode2 interface for barcode handling
 * Extends Parcelable so it can be passed in bundles
 */
interface Barcode2 : Parcelable {

    /**
     * The actual barcode data/value to be encoded
     * @return The barcode data string
     */
    fun getData(): String

    /**
     * Human-readable description of the barcode
     * @return The barcode description
     */
    fun getDescription(): String

    /**
     * The type of barcode (EAN13, ITF, etc.)
     * @return The barcode type enum
     */
    fun getType(): BarcodeType

    /**
     * Check if this barcode has data, a description and a known type
     * @return true if the barcode data is valid
     */
    fun isValid(): Boolean {
        // All three checks must pass. An empty data or description string, or an UNKNOWN type,
        // makes the barcode invalid.
        return !TextUtils.isEmpty(getData()) &&
               !TextUtils.isEmpty(getDescription()) &&
               getType() != BarcodeType.UNKNOWN
    }

    /**
     * Barcode types supported by the system
     */
    enum class BarcodeType {
        EAN13,
        ITF,
        CODE128,
        /**
         * Fallback for any unrecognised or null name. It always makes isValid return false.
         */
        UNKNOWN;

        companion object {
            /**
             * Convert string to BarcodeType safely
             * @param value The string representation
             * @return The matching BarcodeType or UNKNOWN
             */
            fun fromValue(value: String?): BarcodeType {
                // Matches enum names ignoring case, so "ean13" and "Ean13" both give EAN13. Null
                // or any other text gives UNKNOWN.
                for (type in values()) {
                    if (type.name.equals(value, ignoreCase = true)) {
                        return type
                    }
                }
                return UNKNOWN
            }
        }

    }
}
