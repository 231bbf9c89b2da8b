/*
 * Holds one passenger's entry: Gson fills the four string fields, while transient passengerAdded
 * and ageCategory are skipped by Gson. All six go into the Parcel in the order
 * PassengerDetailsParcelCreator reads them.
 */
package net.galvalia.phoenix.data.remote.main.galreto.dto

import androidx.annotation.Keep
import app.galreto.passenger.PassengerInputAdapter

@Keep
data class PassengerDetails
(
        @com.google.gson.annotations.SerializedName("first_name")
        var fistName: String = "",

        @com.google.gson.annotations.SerializedName("last_name")
        var lastName: String = "",

        @com.google.gson.annotations.SerializedName("date_of_birth")
        var dateOfBirth: String = "",

        @com.google.gson.annotations.SerializedName("title")
        var title: String = "",

        @Transient
        var passengerAdded: Boolean = false,

        @Transient
        var ageCategory: PassengerInputAdapter.AgeCategory

) : android.os.Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: android.os.Parcel, flags: Int) {
        out.writeString(fistName)
        out.writeString(lastName)
        out.writeString(dateOfBirth)
        out.writeString(title)
        // Stored as 1 or 0; the creator treats any non-zero int as true.
        out.writeInt(if (passengerAdded) 1 else 0)
        // The enum goes in by name, so reading it back needs that constant to exist in
        // AgeCategory.
        out.writeString(ageCategory.name)
    }


    companion object {
        @kotlin.jvm.JvmField
        val CREATOR: android.os.Parcelable.Creator<PassengerDetails> = PassengerDetailsParcelCreator()
    }

    // Starts a blank entry for one age category: empty strings and passengerAdded false.
    constructor(ageCategory: PassengerInputAdapter.AgeCategory) : this("", "", "", "", false, ageCategory)


}
