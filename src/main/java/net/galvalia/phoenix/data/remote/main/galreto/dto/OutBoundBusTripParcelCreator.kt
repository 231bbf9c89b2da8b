/*
 * Rebuilds OutBoundBusTrip from the single id string written by writeToParcel; a null string
 * throws at the !!.
 */
package net.galvalia.phoenix.data.remote.main.galreto.dto

class OutBoundBusTripParcelCreator : android.os.Parcelable.Creator<OutBoundBusTrip> {
    override fun createFromParcel(parcel: android.os.Parcel): OutBoundBusTrip {
        return OutBoundBusTrip(
                parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<OutBoundBusTrip?> {
        return kotlin.arrayOfNulls(size)
    }
}
