package net.galvalia.phoenix.ui.main.openapp.apps.spakaRewards.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import i7.c_2

@Keep
data class SpakaRewards(

    @c_2("Address1")
    val address1: String,
    @c_2("Address2")
    val address2: String,

    @c_2("EmailAddress")
    val emailAddress: String,
    @c_2("FirstName")
    val firstName: String,

    @c_2("LastName")
    val lastName: String,
    @c_2("Mobile")
    val mobileNumber: String,

    @c_2("TelephoneNo")
    val telephone: String,
    @c_2("Postcode")
    val postCode: String,

    @c_2("Region")
    val region: String,
    @c_2("State")
    val state: String,

    @c_2("Name")
    val shopName: String,
    @c_2("Town")
    val town: String,

    @c_2("wallet_id")
    val walletId: String

    ): Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Changing the order on
     * either side shifts every value into the wrong property. Each !! throws if a string slot
     * holds null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!)

    /**
     * This write order is the layout the Parcel constructor expects. Any new property must go in
     * at the same position in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel){
        writeString(this@SpakaRewards.address1)
        writeString(this@SpakaRewards.address2)
        writeString(this@SpakaRewards.emailAddress)
        writeString(this@SpakaRewards.firstName)
        writeString(this@SpakaRewards.lastName)
        writeString(this@SpakaRewards.mobileNumber)
        writeString(this@SpakaRewards.telephone)
        writeString(this@SpakaRewards.postCode)
        writeString(this@SpakaRewards.region)
        writeString(this@SpakaRewards.state)
        writeString(this@SpakaRewards.shopName)
        writeString(this@SpakaRewards.town)
        writeString(this@SpakaRewards.walletId)

    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SpakaRewards> {

        override fun createFromParcel(parcel: Parcel): SpakaRewards {
            return SpakaRewards(parcel)
        }

        override fun newArray(size: Int): Array<SpakaRewards?> {
            return arrayOfNulls(size)
        }
    }
}
