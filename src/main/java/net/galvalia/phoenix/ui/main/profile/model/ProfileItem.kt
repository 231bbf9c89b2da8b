/*
 * Describes one editable profile entry and parcels it. Its keyboard action, length limit, input
 * type and hint all come from exact, case-sensitive matches on the label text.
 */
package net.galvalia.phoenix.ui.main.profile.model

import android.os.Parcel
import android.os.Parcelable
import android.text.InputType
import android.view.inputmethod.EditorInfo
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProfileItem(
    var value: String? = null,
    val label: String,
    @SerializedName("readonly")
    val readOnly: Boolean = false,
    val updated: Boolean = false,
    val error: String = ""
) : Parcelable {
    fun actionOption(): Int {
        // Postal Code gets the Done action and every other label gets Next.
        return if (label == "Postal Code") EditorInfo.IME_ACTION_DONE else EditorInfo.IME_ACTION_NEXT
    }

    /**
     * Four labels allow 64 characters, and any other label, including a misspelled one, allows
     * 128. For example, "Email Address" falls to else and allows 128.
     */
    fun maxLengthLimit(): Int {
        return when (label) {
            "First Name" -> 64
            "Last Name" -> 64
            "Company Name" -> 64
            "Postal Code" -> 64
            else -> 128
        }
    }

    /**
     * Email combines the text class with the email variation flag by bitwise or. Postal Code takes
     * digits only through the number class.
     */
    fun inputType(): Int {
        return when (label) {
            "Email Address" -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            "Contact Number" -> InputType.TYPE_CLASS_PHONE
            "Postal Code" -> InputType.TYPE_CLASS_NUMBER
            else -> InputType.TYPE_CLASS_TEXT
        }
    }

    fun hint(): String {
        return when (label) {
            "Address 2" -> "Address 2 (Optional)"
            "State" -> "State/Province"
            else -> label
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileItem> = ProfileItemCreator()
    }

    override fun describeContents(): Int = 0

    /**
     * Booleans are stored as 1 or 0 ints, and the write order must match the reads in
     * ProfileItemCreator exactly.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(value)
        out.writeString(label)
        out.writeInt(if (readOnly) 1 else 0)
        out.writeInt(if (updated) 1 else 0)
        out.writeString(error)
    }

    class ProfileItemCreator : Parcelable.Creator<ProfileItem> {
        /**
         * label and error are forced non-null because writeToParcel writes them from non-null
         * properties, while value may come back null.
         */
        override fun createFromParcel(parcel: Parcel): ProfileItem {
            return ProfileItem(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ProfileItem?> = arrayOfNulls(size)
    }
}
