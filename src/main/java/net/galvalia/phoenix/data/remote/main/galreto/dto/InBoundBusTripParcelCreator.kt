/*
 * Rebuilds InBoundBusTrip from the single id string written by writeToParcel; a null string throws
 * at the !!.
 */
package net.galvalia.phoenix.data.remote.main.galreto.dto

class InBoundBusTripParcelCreator : android.os.Parcelable.Creator<InBoundBusTrip> {
    override fun createFromParcel(parcel: android.os.Parcel): InBoundBusTrip {
        return InBoundBusTrip(
                parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<InBoundBusTrip?> {
        return kotlin.arrayOfNulls(size)
    }
}
