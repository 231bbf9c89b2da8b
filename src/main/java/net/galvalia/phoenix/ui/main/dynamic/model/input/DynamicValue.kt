/*
 * Wraps a string input value with an optional remember flag and makes it Parcelable so it can pass
 * between Android components. getApiValue gives the string to send, and writeToParcel and CREATOR
 * must keep the same field order.
 */
package net.galvalia.phoenix.ui.main.dynamic.model.input

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import androidx.annotation.Keep

@Keep
open class DynamicValue(val value: String, val remember: Boolean?) :
    Parcelable {

    /**
     * Defaults remember to false, not null, so a value built this way is written as flag 1 then 0.
     */
    constructor(value: String) : this(value, false)

    open fun getApiValue(): String {
        return if (TextUtils.isEmpty(value)) "" else value
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
        // The nullable Boolean is written as a presence int and then the value: null gives 0, true
        // gives 1 then 1, and false gives 1 then 0.
        when (remember) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(if (remember) 1 else 0)
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<DynamicValue> {
            override fun createFromParcel(parcel: Parcel) = DynamicValue(
                parcel.readString(), when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt() != 0
                }
            )

            override fun newArray(size: Int): Array<DynamicValue?> = arrayOfNulls(size)
        }
    }
}
