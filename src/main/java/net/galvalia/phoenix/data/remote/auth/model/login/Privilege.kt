package net.galvalia.phoenix.data.remote.auth.model.login

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * An operator's privilege level, keyed by the operator's username.
 */
@Keep
data class Privilege(
    @field:SerializedName("username")
    val username: String,
    @field:SerializedName("privilege_level")
    val privilegeLevel: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(username)
        writeInt(privilegeLevel)
    }

    class PrivilegeCreator : Parcelable.Creator<Privilege> {
        override fun createFromParcel(parcel: Parcel): Privilege = with(parcel) {
            Privilege(readString()!!, readInt())
        }

        override fun newArray(size: Int): Array<Privilege?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Privilege> = PrivilegeCreator()
    }
}
