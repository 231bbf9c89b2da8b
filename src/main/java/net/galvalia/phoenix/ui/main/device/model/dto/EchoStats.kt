/*
 * Holds the request and response JSON of an echo call with its start and end times, and carries
 * them between Android components as a Parcelable. writeToParcel writes the four fields in the
 * same order that EchoStatsCreator reads them back, so both must change together.
 */
package net.galvalia.phoenix.ui.main.device.model.dto

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.Date

/**
 * Timing of an echo request and its response.
 */

@Keep
data class EchoStats (
    var requestJson: String?,
    var responseJson: String?,
    var startTime: Date?,
    var endTime: Date?
): Parcelable {

    /**
     * Gives milliseconds from start to end, e.g. 1000 to 1250 yields 250, or 0 while endTime is
     * null; startTime must be set once endTime is.
     */
    fun calculateDuration():Long = endTime?.let { end -> end.time - startTime!!.time } ?: 0

    fun clear() {
        requestJson = null
        responseJson = null
        startTime = null
        endTime = null
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(requestJson)
        out.writeString(responseJson)
        // The dates are written as Serializable values, so a null time reads back as null.
        out.writeSerializable(startTime)
        out.writeSerializable(endTime)
    }

    companion object {
        @JvmField
        val CREATOR  = EchoStatsCreator()
    }

    class EchoStatsCreator: Parcelable.Creator<EchoStats> {
        override fun createFromParcel(parcel: Parcel) = EchoStats(
            parcel.readString(),
            parcel.readString(),
            parcel.readSerializable() as Date?,
            parcel.readSerializable() as Date?
        )
        override fun newArray(size: Int): Array<EchoStats?> = arrayOfNulls(size)
    }


}
