/*
 * Rebuilds BusTripSummary from a Parcel in the order writeToParcel used.
 */
package net.galvalia.phoenix.data.remote.main.galreto.dto

class BusTripSummaryParcelCreator : android.os.Parcelable.Creator<BusTripSummary> {
    override fun createFromParcel(parcel: android.os.Parcel): BusTripSummary {

        // No field is forced non-null here, so null strings and a null count pass straight
        // through.
        return BusTripSummary(
                parcel.readSerializable() as Number?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
        )
    }

    override fun newArray(size: Int): Array<BusTripSummary?> {
        return kotlin.arrayOfNulls(size)
    }
}
