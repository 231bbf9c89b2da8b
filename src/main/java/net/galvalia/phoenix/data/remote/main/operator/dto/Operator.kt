/*
 * Operator holds the account fields that Gson maps to and from JSON and that are carried between
 * Android components in a Parcel. Identity rests on the username alone, so two instances with the
 * same username but different types or passwords are equal. The two flags below are runtime-only
 * state. The companion builds a username-only operator from a first and last name.
 */
package net.galvalia.phoenix.data.remote.main.operator.dto

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.Locale

@Keep
data class Operator(
        @SerializedName("username")
        var username: String = "",
        @SerializedName("operator_type")
        var operatorType: Int? = null,
        @SerializedName("password")
        var password: String = "",
        @SerializedName("newPassword")
        var newPassword: String = ""
) : Parcelable {
    @Transient
    var isDefaultOperator: Boolean = false

    @Transient
    var isOperatorLoggedIn: Boolean = false

    /** One operator per username: the stores and the operator login look a typed-in operator up in the stored list. */
    override fun equals(other: Any?): Boolean = other is Operator && other.username == username

    /**
     * Matches equals by hashing only the username, so operators that differ only in type or
     * password fall into the same hash bucket.
     */
    override fun hashCode(): Int = username.hashCode()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(username)
        // Copying the var into a local lets the compiler smart-cast it to Int in the else branch.
        val operatorType = this.operatorType
        // Presence flag, followed by the value when present
        if (operatorType == null) {
            // A 0 marks a null type and is written with no value after it; createFromParcel reads
            // this flag before deciding whether to read the int.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(operatorType)
        }
        dest.writeString(password)
        dest.writeString(newPassword)
    }

    class ParcelCreator : Parcelable.Creator<Operator> {
        override fun createFromParcel(parcel: Parcel): Operator {
            // Reads the fields in exactly the order writeToParcel wrote them: username, type flag,
            // optional type, password, newPassword.
            return Operator(
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Operator?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Operator> = ParcelCreator()

        @JvmField
        val EMPTY = Operator()

        /**
         * Removes all whitespace inside each name, joins the two with a dot and lowercases the
         * result in the default locale, for example "Mary Ann" and "Van Dyke" give
         * "maryann.vandyke".
         */
        fun createFromNames(firstName: String, lastName: String): Operator {
            return String.format("%s.%s",
                    firstName.replace("\\s+".toRegex(), ""),
                    lastName.replace("\\s+".toRegex(), "")
            ).lowercase(Locale.getDefault()).let { Operator(username = it) }
        }

        @JvmStatic
        fun fromName(firstName: String, lastName: String): Operator = createFromNames(firstName, lastName)
    }
}
