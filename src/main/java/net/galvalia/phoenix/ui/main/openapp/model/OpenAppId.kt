/*
 * Holds a pair of platform identifiers, keyed ANDROID and APPLE, that can travel in a Parcel or be
 * built from a ResponseMap. from delegates to parse, which reads the value under "open_app_id".
 * parse writes that value back to JSON with Gson and then deserialises the JSON into this class.
 */
package net.galvalia.phoenix.ui.main.openapp.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.annotations.SerializedName
import response.ResponseMap

@Keep
data class OpenAppId(
    @SerializedName("ANDROID")
    val ANDROID: String,
    @SerializedName("APPLE")
    val APPLE: String
): Parcelable {

    /**
     * Reads ANDROID first and then APPLE, the same order that writeToParcel uses.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel){
        writeString(this@OpenAppId.ANDROID)
        writeString(this@OpenAppId.APPLE)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OpenAppId> {

        override fun createFromParcel(parcel: Parcel): OpenAppId {
            return OpenAppId(parcel)
        }

        override fun newArray(size: Int): Array<OpenAppId?> {
            return arrayOfNulls(size)
        }

        @JvmStatic
        fun from(response: ResponseMap): OpenAppId {
            return parse(response)
        }

        /**
         * The round trip through JSON turns whatever object sits under the key into the typed
         * class by matching the ANDROID and APPLE keys.
         */
        fun parse(dynamicResponse: ResponseMap): OpenAppId {
            val obj = dynamicResponse["open_app_id"]
            return Gson().fromJson(Gson().toJson(obj), OpenAppIdTypeToken().type)
        }

        private class OpenAppIdTypeToken : TypeToken<OpenAppId>()
    }
}
