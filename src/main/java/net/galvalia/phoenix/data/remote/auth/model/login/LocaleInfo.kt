package net.galvalia.phoenix.data.remote.auth.model.login

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * The account's locale as authClient gives it: its currency.
 */
@Keep
data class LocaleInfo(
    @field:SerializedName("currency_info")
    val currencyInfo: CurrencyInfo
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = currencyInfo.writeToParcel(out, flags)

    class LocaleInfoCreator : Parcelable.Creator<LocaleInfo> {
        override fun createFromParcel(parcel: Parcel): LocaleInfo =
            LocaleInfo(CurrencyInfo.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int): Array<LocaleInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocaleInfo> = LocaleInfoCreator()
    }
}

/**
 * A currency: its code, the prefix and suffix shown around amounts, its name, and the
 * String.format pattern for amounts (for example "%.2f").
 */
@Keep
data class CurrencyInfo(
    @field:SerializedName("code")
    val code: String,
    @field:SerializedName("prefix")
    val prefix: String?,
    @field:SerializedName("suffix")
    val suffix: String?,
    @field:SerializedName("name")
    val name: String?,
    @field:SerializedName("format")
    val format: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(code)
        writeString(prefix)
        writeString(suffix)
        writeString(name)
        writeString(format)
    }

    class CurrencyInfoCreator : Parcelable.Creator<CurrencyInfo> {
        override fun createFromParcel(parcel: Parcel): CurrencyInfo = with(parcel) {
            CurrencyInfo(readString()!!, readString(), readString(), readString(), readString()!!)
        }

        override fun newArray(size: Int): Array<CurrencyInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CurrencyInfo> = CurrencyInfoCreator()
    }
}
