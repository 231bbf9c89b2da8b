/*
 * Rebuilds BusLocation objects from a Parcel when Android looks up BusLocation.CREATOR.
 */
package net.galvalia.phoenix.data.remote.main.galreto.dto

class BusLocationParcelCreator : android.os.Parcelable.Creator<net.galvalia.phoenix.data.remote.main.galreto.dto.BusLocation> {
    /**
     * Reads id first, then description, matching writeToParcel; a null string in either slot
     * throws at its !! instead of yielding a location.
     */
    override fun createFromParcel(parcel: android.os.Parcel): net.galvalia.phoenix.data.remote.main.galreto.dto.BusLocation {
        return net.galvalia.phoenix.data.remote.main.galreto.dto.BusLocation(
                parcel.readString()!!,
                parcel.readString()!!
        )
    }

    override fun newArray(size: Int): Array<net.galvalia.phoenix.data.remote.main.galreto.dto.BusLocation?> {
        return kotlin.arrayOfNulls(size)
    }
}
