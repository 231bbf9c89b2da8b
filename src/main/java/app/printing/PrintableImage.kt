package app.printing

import android.graphics.Bitmap
import android.os.Parcelable

/**
 * Interface for printable images
 * Provides methods to generate bitmap representations for printing and display
 */
interface PrintableImage : Parcelable {

    /**
     * Generate a bitmap image for display purposes
     * @param desiredWidth The desired width
     * @param desiredHeight The desired height
     * @return Bitmap suitable for UI display
     */
    fun generateDisplayBitmapImage(desiredWidth: Int, desiredHeight: Int): Bitmap

    /**
     * Generate a bitmap for printing
     * @param desiredWidth The desired width
     * @param desiredHeight The desired height
     * @return Bitmap suitable for printing
     */
    fun generatePrintBitmapImage(desiredWidth: Int, desiredHeight: Int): Bitmap

    /**
     * Get the print size for this image
     * @return The print size, 350 by default
     */
    fun getPrintSize(): Int {
        // This is the default for implementations that do not override it. Both bitmap methods
        // take their own width and height and do not use this value.
        return 350
    }
}
