package net.galvalia.phoenix.data.remote.auth.model.login

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * The account owner that authClient answers with: the account number goes into the session.
 */
@Keep
data class ClientInfo(
    @field:SerializedName("account_number")
    val accountNumber: String?,
    @field:SerializedName("first_name")
    val firstName: String?,
    @field:SerializedName("last_name")
    val lastName: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(accountNumber)
        writeString(firstName)
        writeString(lastName)
    }

    class ClientInfoCreator : Parcelable.Creator<ClientInfo> {
        override fun createFromParcel(parcel: Parcel): ClientInfo = with(parcel) {
            ClientInfo(readString(), readString(), readString())
        }

        override fun newArray(size: Int): Array<ClientInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClientInfo> = ClientInfoCreator()
    }
}
