/*
 * Rebuilds PassengerDetails from a Parcel in the exact order writeToParcel wrote its six fields.
 */
package net.galvalia.phoenix.data.remote.main.galreto.dto

import app.galreto.passenger.PassengerInputAdapter

class PassengerDetailsParcelCreator : android.os.Parcelable.Creator<PassengerDetails> {


    override fun createFromParcel(parcel: android.os.Parcel): PassengerDetails {

        // Any null string throws at its !!, and an age-category name not in AgeCategory makes
        // valueOf throw IllegalArgumentException.
        return PassengerDetails(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                PassengerInputAdapter.AgeCategory.valueOf(parcel.readString()!!)
        )
    }

    override fun newArray(size: Int): Array<PassengerDetails?> {
        return kotlin.arrayOfNulls(size)
    }
}
