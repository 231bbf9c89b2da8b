/*
 * Describes one linked store wallet inside a MultiStore response; Gson parses it, and it is
 * parcelled inline within the MultiStore parcel. MultiStore reads wallets back to back with no
 * separator, so writeToParcel and WalletCreator.createFromParcel must keep the same field order.
 */
package net.galvalia.phoenix.ui.main.multistore.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Wallet(
    @SerializedName("account_number")
    val accountNumber: String? = null,
    @SerializedName("store_name")
    val storeName: String? = null,
    @SerializedName("balance")
    val balance: Double? = null,
    @SerializedName("formattedAmount")
    @Transient
    var formattedAmount: String? = null,
    var isExpanded: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accountNumber)
        dest.writeString(storeName)
        // balance gets the same 0/1 presence flag as the numbers in MultiStore, followed by the
        // double only when it is present.
        if (balance == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(balance)
        }
        // formattedAmount is Transient, so Gson skips it by default when parsing, but the parcel
        // still carries it.
        dest.writeString(formattedAmount)
        // isExpanded is non-null and needs no presence flag. It is written as 1 or 0, and any
        // non-zero int reads back as true.
        dest.writeInt(if (isExpanded) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Wallet> = WalletCreator()

    }

    class WalletCreator : Parcelable.Creator<Wallet> {
        override fun createFromParcel(parcel: Parcel): Wallet {
            return Wallet(
                accountNumber = parcel.readString(),
                storeName = parcel.readString(),
                balance = when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readDouble()
                },
                formattedAmount = parcel.readString(),
                isExpanded = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Wallet?> {
            return arrayOfNulls(size)
        }
    }
}
