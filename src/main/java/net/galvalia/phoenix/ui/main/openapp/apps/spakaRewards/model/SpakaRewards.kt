/*
 * Holds a rewards member's contact, address and shop details as Gson reads them from JSON under
 * the SerializedName keys, and lets Android components pass them around as a Parcelable. The
 * secondary constructor and writeToParcel handle the same thirteen strings in the same order.
 * CREATOR rebuilds an instance from a parcel through that constructor.
 */
package net.galvalia.phoenix.ui.main.openapp.apps.spakaRewards.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SpakaRewards(

    @SerializedName("Address1")
    val address1: String,
    @SerializedName("Address2")
    val address2: String,

    @SerializedName("EmailAddress")
    val emailAddress: String,
    @SerializedName("FirstName")
    val firstName: String,

    @SerializedName("LastName")
    val lastName: String,
    @SerializedName("Mobile")
    val mobileNumber: String,

    @SerializedName("TelephoneNo")
    val telephone: String,
    @SerializedName("Postcode")
    val postCode: String,

    @SerializedName("Region")
    val region: String,
    @SerializedName("State")
    val state: String,

    @SerializedName("Name")
    val shopName: String,
    @SerializedName("Town")
    val town: String,

    @SerializedName("wallet_id")
    val walletId: String

    ): Parcelable {

    /**
     * Reads the strings back in exactly the order writeToParcel writes them, so the first string
     * becomes address1 and the last becomes walletId. Each !! throws if the parcel holds a null
     * string at that position.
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
     * Any field that is added, removed or moved here must be changed in the same way in the
     * constructor above. Otherwise the values shift into the wrong properties when they are read
     * back.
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
     * Returns 0 because only strings are written and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SpakaRewards> {

        override fun createFromParcel(parcel: Parcel): SpakaRewards {
            return SpakaRewards(parcel)
        }

        /**
         * Returns an array whose slots are all null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<SpakaRewards?> {
            return arrayOfNulls(size)
        }
    }
}
