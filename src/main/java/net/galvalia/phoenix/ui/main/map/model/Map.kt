/*
 * Defines a Map reference type that holds no state of its own but must be Parcelable. Its parcel
 * form is a single int, which the reader consumes and discards before returning a fresh instance.
 */
package net.galvalia.phoenix.ui.main.map.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import base.reference.ReferenceBase

import places.MapRouter

@Keep
class Map : ReferenceBase(), Parcelable, MapRouter {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<Map> {
            override fun createFromParcel(parcel: Parcel): Map {
                parcel.readInt()
                return Map()
            }

            override fun newArray(size: Int): Array<Map?> = arrayOfNulls(size)
        }
    }
}
