/*
 * Carries a map coordinate and optional address parts between Android components through Parcel.
 * writeToParcel and CREATOR.createFromParcel must read and write the fields in the same order,
 * LatLng first and then five nullable strings.
 */
package app.place

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng

data class PlaceDetail(
    val latLng: LatLng,
    val streetName: String?,
    val suburb: String?,
    val city: String?,
    val country: String?,
    val postalCode: String?
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlaceDetail> = object: Parcelable.Creator<PlaceDetail> {
            // Reads in exactly the order writeToParcel wrote. The non-null assertion throws if the
            // parcel holds no LatLng.
            override fun createFromParcel(source: Parcel) = PlaceDetail(
                source.readParcelable(PlaceDetail::class.java.classLoader)!!,
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString())

            override fun newArray(size: Int): Array<PlaceDetail?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    /**
     * Any null address string is written as null and reads back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(latLng, flags)
        dest.writeString(streetName)
        dest.writeString(suburb)
        dest.writeString(city)
        dest.writeString(country)
        dest.writeString(postalCode)
    }
}
